/*
 * Holds a passcode and its confirmation; calling the instance sends both, in that order, in a
 * HashPasscodeWithToken body to impl's customerApi.resetPasscode.
 */
package app.api.impl

internal class ResetPasscodeContinuation(
    private val impl: CustomerProcessingAPIImpl,
    private val passcode: String,
    private val confirmPasscode: String
) {
    suspend operator fun invoke() {
        impl.customerApi.resetPasscode(
            CustomerProcessingAPIImpl.HashPasscodeWithToken(
                passcode,
                confirmPasscode
            )
        )
    }
}
