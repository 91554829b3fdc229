// Stand-in for the ads SDK's ad player types (com.unity3d.ads.adplayer), used by ads/di: plain
// classes holding what they are given.
package com.unity3d.ads.adplayer

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The coroutine scope of one ad player, running on the given dispatcher. */
class AdPlayerScope(val defaultDispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = defaultDispatcher + SupervisorJob()
}

/** A function the ad player exposes to the ad's web content: its name and the objects it works on. */
class ExposedFunction(val name: String, val inputs: List<Any?>)

class GetAdAssetLoader(val context: Context)

class GetWebViewCacheAssetLoader(val context: Context)

fun provideGetAdCacheAssetLoader(context: Context): GetAdAssetLoader = GetAdAssetLoader(context)

fun provideGetWebViewCacheAssetLoader(context: Context): GetWebViewCacheAssetLoader = GetWebViewCacheAssetLoader(context)
