/*
 * Sends passcode for cardId to impl's passcodeApi when called; realm is read from impl at call
 * time, not at construction.
 */
package app.api.impl

internal class UpdatePasscodeContinuation(
    private val impl: CustomerProcessingAPIImpl,
    private val cardId: Long,
    private val passcode: String
) {
    suspend operator fun invoke() {
        impl.passcodeApi.updatePasscode(cardId, CustomerProcessingAPIImpl.HashPasscodeWithRealm(passcode, impl.realm))
    }
}
