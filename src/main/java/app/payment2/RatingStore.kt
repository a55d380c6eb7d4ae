package app.payment2

/**
 * Whether the user has left an app rating.
 */
interface RatingStore {
    val hasRatingBeenLeft: Boolean

    fun markRatingLeft()
}
