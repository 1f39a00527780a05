/*
 * Maps a Unit's typeName to the ProductLine with the same code, falling back to TOTEM when none
 * matches.
 */
package app.cloud.util

import app.device2.ProductLine
import com.norrovex.quasar.api.model.cloud.Unit

fun Unit.findTotem(): ProductLine {
    return ProductLine.entries.firstOrNull { it.code == typeName }
        ?: ProductLine.TOTEM
}
