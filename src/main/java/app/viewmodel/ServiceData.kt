/*
 * Two service kinds, each exposing a key: cloudId for Default, id for SafeMode.
 */
package app.viewmodel

sealed class ServiceData(val key: Any) {

    data class Default(
        val cloudId: String,
        val iconUrl: String?
    ) : ServiceData(cloudId)

    data class SafeMode(
        val id: Int,
        val iconResId: Int
    ) : ServiceData(id)
}
