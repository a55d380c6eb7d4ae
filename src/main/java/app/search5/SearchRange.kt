/*
 * hasStartDate is computed once at construction and is left out of equals.
 */
package app.search5

import java.time.LocalDate

data class SearchRange (
        val startDate : LocalDate? = null,
        val endDate : LocalDate? = null) {
    val hasStartDate : Boolean = startDate != null
}
