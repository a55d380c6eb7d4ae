/*
 * Gson deserializer that turns a JSON string into a Date, reading text containing 'T' as an
 * ISO-8601 instant and anything else as a yyyy-MM-dd calendar date at UTC midnight.
 */
package jaja.co.uk.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

class GMTDateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        // A null element fails here with a NullPointerException.
        val jsonToken = json?.asString!!

        //Time and Date
        return if (jsonToken.contains("T")) {
            // Quotes are stripped and a missing trailing Z is added, so a zoneless timestamp is
            // read as UTC.
            jsonToken.replace("'", "").run {
                Date(Instant.parse(if (endsWith("Z", ignoreCase = true)) this else "${this}Z").toEpochMilli())
            }
            //Date Only
        } else {
            jsonToken.run {
                Date(
                    LocalDate.parse(
                        this,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    ).atStartOfDay().atZone(ZoneId.ofOffset("UTC", ZoneOffset.ofHours(0))).toInstant().toEpochMilli()
                )
            }
        }
    }
}
