package activation

/**
 * Why activating a card failed. The back end's codes name the same outcomes: 13100, 13101 and
 * 13102 are the first, second and permanent CVV attempt limits, 50100 a service problem and
 * 40101 details that could not be verified.
 */
enum class ActivationStatus {
    FirstLimit,
    SecondLimit,
    PermanentBan,
    SomethingWentWrong,
    ServiceUnavailable,
    Unknown;

    companion object {
        val Code13100 = FirstLimit
        val Code13101 = SecondLimit
        val Code13102 = PermanentBan
        val Code50100 = ServiceUnavailable
        val Code40101 = SomethingWentWrong
    }
}
