package ixvavik

/** The message shown for a payment gateway's result code. */
interface ErrorMessageResolver {
    fun getErrorMessage(code: String): String
}
