package events

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Reads the content service's JSON: an element object by name, and the "value" of an element as a
 * primitive or an array; null where the member is missing or of another kind.
 */
object JsonElementHelper {
    @JvmStatic
    fun getObject(json: JsonObject, name: String): JsonObject? =
        json.get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    @JvmStatic
    fun getPrimitive(element: JsonObject): JsonPrimitive? =
        element.get("value")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

    @JvmStatic
    fun getArray(element: JsonObject): JsonArray? =
        element.get("value")?.takeIf { it.isJsonArray }?.asJsonArray
}
