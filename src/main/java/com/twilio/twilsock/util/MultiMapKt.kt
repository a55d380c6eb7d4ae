/*
 * Converts header-like sources into a MultiMap of strings, copying every entry from either a d0_2
 * value or a JSON object whose values are printed as their primitive content.
 */
package com.twilio.twilsock.util

import http.core.d0_2
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

fun d0_2.toMultiMap(): MultiMap<String, String> {
    val multiMap = MultiMap<String, String>()

    a().forEach {
        multiMap.putAll(it.key, it.value)
    }

    return multiMap
}

fun JsonObject.toMultiMap(): MultiMap<String, String> {
    val multiMap = MultiMap<String, String>()

    entries.forEach {
        // jsonPrimitive throws for nested objects or arrays, so only flat objects convert; a JSON
        // null becomes the text "null".
        multiMap[it.key] = it.value.jsonPrimitive.content
    }

    return multiMap
}
