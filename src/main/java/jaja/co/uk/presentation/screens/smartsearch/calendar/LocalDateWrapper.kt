/*
 * Holds a possibly null LocalDate in a Serializable value that can be passed as a navigation
 * argument.
 */
package jaja.co.uk.presentation.screens.smartsearch.calendar

import androidx.annotation.Keep
import java.io.Serializable
import java.time.LocalDate

@Keep
data class LocalDateWrapper(val localDate: LocalDate?) : Serializable
