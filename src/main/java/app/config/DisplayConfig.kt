package app.config

/**
 * Stored display settings of a usersite (the `display_*` columns): day and night brightness, each
 * as an ambient and an intensity value, and the sleep window.
 */
data class DisplayConfig(
    val enabled: Boolean,
    val dayBrightnessAmb: Int,
    val dayBrightnessInt: Int,
    val nightBrightnessAmb: Int,
    val nightBrightnessInt: Int,
    val sleepModeStart: Long,
    val sleepModeEnd: Long,
)
