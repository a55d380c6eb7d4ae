/*
 * Encrypts the PIN through storage and posts the encrypted result to pinLiveData.
 */
package app.pin

suspend fun CreatePinViewModel.savePin(pin: String) {
    val sensitive = storage.encrypt(pin)
    pinLiveData.postValue(sensitive)
}
