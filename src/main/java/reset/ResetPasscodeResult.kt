package reset

import java.io.Serializable

/** How the forgot-passcode journey ended, handed back under "reset_result". */
sealed class ResetPasscodeResult : Serializable {
    /** A new passcode was set for this phone number. */
    data class Success(val phoneNumber: String) : ResetPasscodeResult()

    object Cancelled : ResetPasscodeResult() {
        private fun readResolve(): Any = Cancelled
    }
}
