/*
 * Starts Koin with module and resolves the SDK's init, load, show and token objects, printing the
 * class names of what each holds. It then resolves three named ExposedFunction definitions for one
 * ad object. Nothing is asserted; the test passes when every lookup resolves.
 */
package ads.di

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.services.core.domain.task.InitializeSDK
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Example: an app starts Koin with the ads SDK's [module] and gets the SDK's top objects.
 * Run with `mvn -B -q test -Dtest=AdsModuleExample`.
 */
@RunWith(RobolectricTestRunner::class)
class AdsModuleExample {
    /**
     * Stops the global Koin after each test, since startKoin fails while a Koin is already
     * running.
     */
    @After fun stop() = stopKoin()

    @Test
    fun startKoinAndGetTheSdk() {
        // The Robolectric Application is set on the module group before startKoin, so it is in
        // place before any definition is resolved.
        AdsModuleGroup.koinModule.context = RuntimeEnvironment.getApplication()
        val koin = startKoin { modules(module) }.koin

        val initialize = koin.get<InitializeSDK>()
        println("initialize: ${initialize.javaClass.simpleName}, steps " +
            listOf(initialize.initializeStateReset, initialize.initializeStateConfig, initialize.initializeStateLoadWeb)
                .joinToString { it.javaClass.simpleName })
        val load = koin.get<LegacyLoadUseCase>()
        println("load: ${load.load.javaClass.simpleName} on ${load.mainDispatcher}")
        val show = koin.get<LegacyShowUseCase>()
        println("show: ${show.show.javaClass.simpleName}")
        val token = koin.get<CommonInitAwaitingGetHeaderBiddingToken>()
        println("token: ${token.getHeaderBiddingToken.javaClass.simpleName}")

        // Exposed functions are built per ad: the ad is handed to the lookup.
        val ad = AdObject("rewardedVideo")
        for (name in listOf("getScreenWidth", "sendOperativeEvent", "omStartSession")) {
            // named picks the definition by its name, and parametersOf(ad) hands the ad to that
            // definition as its parameter.
            val function = koin.get<ExposedFunction>(named(name)) { parametersOf(ad) }
            // Inputs can be null; a null entry prints as "null" because toString is called on the
            // nullable String.
            println("exposed: ${function.name}(${function.inputs.joinToString { it?.javaClass?.simpleName.toString() }})")
        }
    }
}
