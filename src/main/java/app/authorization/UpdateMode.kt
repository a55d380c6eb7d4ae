package app.authorization

/**
 * What a screen does when the session locks: go straight on (NONE), open the authorization
 * screen at once (IMMEDIATE), or leave it for later (DELAYED).
 */
enum class UpdateMode {
    NONE,
    IMMEDIATE,
    DELAYED,
}
