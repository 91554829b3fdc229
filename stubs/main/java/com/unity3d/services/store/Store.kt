// Stand-in for the ads SDK's store watchers (com.unity3d.services.store, .store.core), used by
// ads/di: the interface the definitions look up, and plain classes holding what they are given.
package com.unity3d.services.store

import com.unity3d.services.store.core.StoreExceptionHandler

class StoreMonitor(val exceptionHandler: StoreExceptionHandler)

class StoreWebViewEventSender
