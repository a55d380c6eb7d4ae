/*
 * Models a cashback history payload read through Gson field names: per-month amounts and an
 * optional total, with each month able to turn its text month and year into a LocalDate.
 */
package app.cashback

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

data class CashbackHistory(
    @SerializedName("content") val content: List<Month>,
    @SerializedName("total") val total: Double?
) {
    data class Month(
        @SerializedName("month") val month: String,
        @SerializedName("year") val year: String,
        @SerializedName("amount") val amount: Double,
    ){
        // Parses e.g. "January 2024" into the first day of that month.
        fun getDate(): LocalDate {
            // Locale.US ties MMMM to full English month names, so input such as "Jan 2024" makes
            // LocalDate.parse throw DateTimeParseException.
            val formatter: DateTimeFormatter = DateTimeFormatterBuilder()
                .appendPattern("MMMM u")
                .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
                .toFormatter(Locale.US)
            return LocalDate.parse("$month $year", formatter)
        }
    }
}
