/*
 * Carries one timeline header: a string identifier and its calendar date.
 */
package dto

import java.time.LocalDate

data class TimelineHeaderDto(
    val dateId:String,
    val date:LocalDate
)
