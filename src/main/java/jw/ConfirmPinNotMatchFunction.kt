/*
 * Flags a mismatch only once the confirmation reaches four characters.
 */
package jw

class ConfirmPinNotMatchFunction : suspend (String, String) -> Boolean {

    override suspend fun invoke(
        newPin: String,
        confirmPin: String,
    ) = confirmPin.length == 4 && newPin != confirmPin
}
