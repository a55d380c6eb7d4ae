package app.json2

import app.wallet.v1_2

object JsonUtils {
    /**
     * Returns the string form of the JSON value that [data] puts into JSON.
     *
     * @param data The object to serialize.
     * @return The JSON string representation of the object.
     */
    @JvmStatic
    fun toJsonString(data: v1_2): String {
        // The JSON text is whatever toString gives for the value forJsonPut returns.
        return data.forJsonPut().toString()
    }
}
