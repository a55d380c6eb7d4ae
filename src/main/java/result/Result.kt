/*
 * A result is Loading, Success with data, or Error with optional details. Typing Loading and Error
 * with Nothing lets them stand for any Result.
 */
package result

sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Success<T>(val data: T) : Result<T>()
    data class Error(
        val errorCode: Int? = null,
        val message: String? = null,
        val error: Throwable? = null,
        val exception: Throwable? = null,
    ) : Result<Nothing>()
}
