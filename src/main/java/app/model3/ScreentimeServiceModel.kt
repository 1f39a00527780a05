package app.model3

/**
 * Pairs the default service list with the custom service list.
 */
data class ScreentimeServiceModel(
    val defaultServices: List<String>,
    val customServices: List<String>
)
