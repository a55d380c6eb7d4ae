package app.validation

/** Validation states a form input shows (ViewStyles colours its icon and text by them). */
object ServiceP {
    enum class ValueState { VALID, INVALID }
}
