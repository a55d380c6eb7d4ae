package api

/**
 * Orders a replacement card: the order's date, the accepted agreement version and the number of
 * active cards.
 */
interface ScheduleSource {
    suspend fun scheduleRange(currentDate: Long, agreementVersion: Long, numberOfCardsActive: Long): Any
}
