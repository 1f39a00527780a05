/*
 * Resource ids and tint for a device orb; badge defaults to null.
 */
package app.model3

data class DeviceOrb(
    val orbResId: Int,
    val categoryResId: Int,
    val categoryTintColor: Int,
    val badgeResId: Int? = null
)
