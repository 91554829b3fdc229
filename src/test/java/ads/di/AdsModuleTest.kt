/*
 * Checks the Koin declaration `module` as a whole. Every bean definition it registers is resolved
 * twice from a freshly started Koin. The results are then compared with the definition's kind,
 * with the set of types that must be factories, and with its secondary bindings. The Robolectric
 * application is handed to the module group before each test, and Koin is stopped after it, so
 * every test starts from an empty global context.
 */
package ads.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import java.util.IdentityHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Kind
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsModuleTest {
    @Before fun start() {
        // This runs before the test's startKoin call, so the module group's context is already the
        // Robolectric application when definitions resolve.
        AdsModuleGroup.koinModule.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Koin keeps one global context per process, and startKoin throws if one is already started,
     * so each test must stop it.
     */
    @After fun stop() = stopKoin()

    /**
     * Walks every definition the declaration registers (the SDK's 167 and the keys they look up
     * that no SDK definition makes): each resolves from a started Koin, a singleton gives the same
     * instance twice and a factory (the per-ad exposed functions and ad player scope) a new one, and
     * no two keys (type + qualifier) share an instance.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesUnderItsOwnKey() {
        val koin = startKoin { modules(module) }.koin
        // Every lookup below receives these same four parameters, so a per-ad factory can be built
        // whichever definition is being resolved.
        val ad = parametersOf(AdObject("placement"), AdData("data"), ImpressionConfig("config"), AdDataRefreshToken("token"))
        // mappings has one entry per bound key, so a definition with secondary types appears
        // several times; distinct() leaves one entry per definition, 183 in all.
        val definitions = module.mappings.values.map { it.beanDefinition }.distinct()
        assertEquals(183, definitions.size)
        // An identity map is used, so two separate instances that are equal() still count as
        // different owners.
        val owners = IdentityHashMap<Any, String>()
        for (d in definitions) {
            val key = "${d.primaryType.simpleName}@${d.qualifier?.value}"
            val first = koin.get<Any>(d.primaryType, d.qualifier) { ad }
            val second = koin.get<Any>(d.primaryType, d.qualifier) { ad }
            // A definition counts as a singleton exactly when both lookups return the same object,
            // so a factory that cached its result would fail here.
            assertEquals(key, d.kind == Kind.Singleton, first === second)
            assertEquals(key, d.primaryType == ExposedFunction::class || d.primaryType == AdPlayerScope::class, d.kind == Kind.Factory)
            assertNull("$key shares its instance", owners.put(first, key))
            // A secondary type is looked up with the same qualifier but no parameters, and it must
            // give the very instance the primary type gave.
            for (type in d.secondaryTypes) assertSame(key, first, koin.get<Any>(type, d.qualifier))
        }
    }
}
