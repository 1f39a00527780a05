package com.norrovex.quasar.api.model.stats.telvatix

import kotlinx.serialization.Serializable
import stats.TelegrafTags

/**
 * Telvatix tags type with no properties, so it carries no tags.
 */
@Serializable
class TelvatixNoOpTags : TelegrafTags
