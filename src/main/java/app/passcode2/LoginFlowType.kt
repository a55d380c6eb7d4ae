package app.passcode2

/** The login journey a passcode entry belongs to, as analytics names it. */
enum class LoginFlowType {
    SHORT,
    EXTENDED;

    fun journeyName(): String = name.lowercase()
}
