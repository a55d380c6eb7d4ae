// Stand-in for the identity-verification SDK's result types (the SDK, com.garsavex, is not served
// by the registry): the outcome its activity returns, and the names of the result extras.
package verification

class VerificationResult(val status: Status, val error: Error?) {
    enum class Status { DONE, CANCELED, ERROR }

    enum class Error { UNABLE_TO_ACCESS_CAMERA, UNABLE_TO_RECORD_AUDIO, NETWORK_ERROR, SESSION_ERROR, DEPRECATED_SDK_VERSION, UNKNOWN_ERROR }
}

object ToolbarMode {
    const val STATUS_EXTRA = "verification_result_status"
    const val ERROR_EXTRA = "verification_result_error"
}
