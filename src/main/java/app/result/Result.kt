package app.result

/** The outcome of a call: its value, or the error it failed with. */
sealed class Result<out E, out T> {
    data class Success<out T>(val value: T) : Result<Nothing, T>()

    data class Failure<out E>(val error: E) : Result<E, Nothing>()
}
