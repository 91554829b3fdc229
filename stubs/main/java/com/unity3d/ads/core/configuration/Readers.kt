// Stand-in for the ads SDK's configuration readers (com.unity3d.ads.core.configuration), used by
// ads/di: plain classes holding what they are given.
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReader(val configurationReader: ConfigurationReader, val sessionRepository: SessionRepository)

class GameServerIdReader(val jsonStorage: JsonStorage)
