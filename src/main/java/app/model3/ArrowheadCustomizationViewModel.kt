/*
 * Pairs an optional ambient config with an optional version date string.
 */
package app.model3

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

data class ArrowheadCustomizationViewModel(
	val ambientConfig: RouterSettings.AmbientConfig?,
	val versionDate: String?
)
