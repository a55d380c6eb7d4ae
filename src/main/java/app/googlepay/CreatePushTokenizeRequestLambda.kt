/*
 * Builds one Google Pay push-tokenize request and emits it from a cold flow. Each collection first
 * fetches the active wallet id through a Task callback, then a device id, then passes both to the
 * provisioning-data call. It then reads the session's phone number and combines the response's
 * opaque card and address with the display name and last digits given to the constructor. Each
 * step suspends until the one before it has produced its value.
 */
package app.googlepay

import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import googlepay.VerificationUseCase as CreateGooglePayPushTokenizeRequestUseCase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class CreatePushTokenizeRequestLambda(
    private val useCase: CreateGooglePayPushTokenizeRequestUseCase,
    private val galveLiaClient: TapAndPayClient,
    private val displayName: String,
    private val lastDigits: String,
) {

    operator fun invoke() = flow {

        // Get the active wallet id
        val activeWalletId = callbackFlow<String> {
            // WalletIdCallback either sends the id or closes the channel with an error, so first()
            // returns the id or rethrows that error.
            galveLiaClient.getActiveWalletId().addOnCompleteListener(WalletIdCallback(this))
            // Keeps the producer open until first() cancels the flow after receiving one value.
            awaitClose { cancel() }
        }.first()
        // Get the device id
        val deviceId = callbackFlow<String?> { with(StableHardwareIdProducer(galveLiaClient)) { produceStableHardwareId() } }.first()
        // The provisioning call runs before flowOf wraps its result, so first() just returns that
        // value.
        val response = flowOf(
            useCase.googleWalletApi.getGoogleWalletProvisioningData(
                deviceId = deviceId!!,
                walletAccountId = activeWalletId
            )
        ).first()

        // A null session or missing number yields a null phone number.
        val phoneNumber = useCase.walletDataSource.getSession().map { it?.phoneNumber }.first()

        val openWalletCard = PushTokenizeRequest.Builder()
            .setNetwork(4)
            .setTokenServiceProvider(4)
            .setOpaquePaymentCard(response.opaquePaymentCredential.toByteArray())
            .setLastDigits(lastDigits)
            .setDisplayName(displayName)
            .setUserAddress(
                UserAddress.newBuilder()
                    .setName(response.address.name)
                    .setAddress1(response.address.address1)
                    .setAddress2(response.address.address2)
                    .setAdministrativeArea(response.address.administrativeArea)
                    .setLocality(response.address.locality)
                    .setCountryCode(response.address.countryCode)
                    .setPostalCode(response.address.postalCode)
                    .setPhoneNumber(phoneNumber)
                    .build()
            )
            .build()

        // Emits exactly one request, and then the flow completes.
        emit(openWalletCard)
    }
}
