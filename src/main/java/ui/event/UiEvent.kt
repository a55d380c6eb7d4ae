package ui.event

/** A one-off outcome a screen reacts to: success with its value, or an error. */
sealed class UiEvent<out T> {
    data class Success<out T>(val value: T) : UiEvent<T>()

    class Error : UiEvent<Nothing>()
}
