/*
 * Compares the widget maps of two RouterSettings and returns the entries of the updated one that
 * changed.
 */
package tomahawk.router

import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/***
 * Diffs out settings into a Map of changed keys to their new JsonElement
 */

class RouterSettingsDiffer(
    private val json: Json
) {

    fun diffSettings(original: RouterSettings, updated: RouterSettings): Map<String, JsonElement> = LinkedHashMap<String, JsonElement>().apply {
        val originalWidgets = original.getWidgetsMap(json)
        val newWidgets = updated.getWidgetsMap(json)
        // Keys missing from the original count as changed; keys only in the original are never
        // reported.
        newWidgets.forEach { (key, json) ->
            if (originalWidgets[key] != json) {
                set(key, json)
            }
        }
    }

}
