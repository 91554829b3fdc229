package ads.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import hc.c_2
import kotlin.jvm.functions.Function2
import s.f_2

internal object WebviewConfigDefinition : Function2<jc.a_2, gc.a_2, WebviewConfigurationDataSource> {
    override fun invoke(p1: jc.a_2, p2: gc.a_2): WebviewConfigurationDataSource {
        // Builds the data source over the store that p1.e returns for f_2 with "webview_config.pb"
        // passed in; p2 is unused.
        return WebviewConfigurationDataSource(
            dataStore = p1.e(
                f_2::class,
                c_2("webview_config.pb"),
                null
            )
        )
    }
}
