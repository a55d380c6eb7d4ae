/*
 * Registers GMTDateDeserializer for Date with Gson and reads three quoted strings, checking the
 * epoch milliseconds of each.
 */
package jaja.co.uk.util.gson

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class GMTDateDeserializerTest {
    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, GMTDateDeserializer()).create()

    /**
     * The value is wrapped in quotes so Gson reads it as a JSON string.
     */
    private fun parse(value: String): Long = gson.fromJson("\"$value\"", Date::class.java).time

    @Test
    fun readsTimestampsWithoutZoneAsUtcAndDatesAsUtcMidnight() {
        assertEquals(1_700_000_000_000L, parse("2023-11-14T22:13:20"))
        assertEquals(1_700_000_000_000L, parse("2023-11-14T22:13:20Z"))
        // Midnight falls 22:13:20 earlier, which is 80,000 seconds: 1,700,000,000,000 minus
        // 80,000,000 ms gives 1,699,920,000,000.
        assertEquals(1_699_920_000_000L, parse("2023-11-14"))
    }
}
