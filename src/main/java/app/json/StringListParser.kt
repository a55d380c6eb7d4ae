/*
 * Parses a JSON array string into a list of strings with Gson; empty input, or JSON that parses to
 * null, gives an empty list.
 */
package app.json

import com.google.gson.Gson
import typing.TypeToken

class StringListParser{

    val gson = Gson()

    fun parseStringList(value: String): List<String> {

        return (if (value.isNotEmpty()) gson.fromJson(value, StringListType().type) else null)
                ?: return emptyList()
    }

    private class StringListType : TypeToken<List<String>>()
}
