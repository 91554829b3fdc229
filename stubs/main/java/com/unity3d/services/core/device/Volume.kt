// Stand-in for the ads SDK's volume watchers (com.unity3d.services.core.device), used by ads/di:
// the interface the definitions look up, and plain classes holding what they are given.
package com.unity3d.services.core.device

interface VolumeChange

class VolumeChangeContentObserver : VolumeChange

class VolumeChangeMonitor(val volumeChange: VolumeChange)
