/*
 * Classifies a cloud Equipment by comparing its type string exactly and case-sensitively against
 * fixed model codes.
 */
package app.device2

import com.norrovex.quasar.api.model.cloud.Equipment

// EX3510/DX4510 from cloud
internal fun Equipment.isEx3510OrDx4510(): Boolean = type in listOf("ex3510", "zyxel-dx4510")

internal fun Equipment.isMx5500(): Boolean = type == "linksys-mx5500"

internal fun Equipment.isEmg3425(): Boolean = type == "emg3425"
