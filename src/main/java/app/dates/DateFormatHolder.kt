/*
 * Shared formatters: a date pattern with hyphens between year, month and day, and an amount
 * formatter fetched from Koin.
 */
package app.dates

import app.money.AmountFormatter
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DateFormatHolder : KoinComponent {
    companion object {
        val cache: Lazy<AmountFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // A temporary instance exists only to reach KoinComponent.get. Koin must be started
            // before the first read of amountFormatter.
            DateFormatHolder().get()
        }
        val amountFormatter: AmountFormatter get() = cache.value
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.UK)
    }
}
