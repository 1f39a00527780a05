/*
 * Wraps a single required heartbeat flag as a serializable TelegrafStat.
 */
package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.Serializable
import stats.TelegrafStat

@Serializable
data class TelvatixHeartbeatStat(val heartbeat: Boolean) : TelegrafStat
