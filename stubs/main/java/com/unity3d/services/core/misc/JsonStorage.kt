// Stand-in for the ads SDK's JSON storage (com.unity3d.services.core.misc), used by ads/di: a plain
// class holding the storage's name.
package com.unity3d.services.core.misc

class JsonStorage(val name: String)
