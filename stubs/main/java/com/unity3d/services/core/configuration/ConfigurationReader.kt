// Stand-in for the ads SDK's configuration reader (com.unity3d.services.core.configuration), used
// by ads/di.
package com.unity3d.services.core.configuration

class ConfigurationReader
