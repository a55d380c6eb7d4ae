/*
 * Form state: idle until a date is picked, then holding that date.
 */
package app.cardholder

import java.time.LocalDate

sealed class FormState {
    object Idle : FormState()

    internal data class DateSelected(val date: LocalDate) : FormState()
}
