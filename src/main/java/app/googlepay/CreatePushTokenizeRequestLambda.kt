package app.googlepay

import com.google.android.gms.tapandpay.issuer.UserAddress
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class CreatePushTokenizeRequestLambda(
    private val useCase: CreateGooglePayPushTokenizeRequestUseCase,
    private val galveLiaClient: ra.b_2,
    private val displayName: String,
    private val lastDigits: String,
) {

    /**
     * Cold flow: each collection repeats every lookup below and emits exactly one request.
     */
    operator fun invoke() = flow {

        // Get the active wallet id
        val activeWalletId = callbackFlow<String> {
            // The callback either sends the id or closes the channel with an error, so first()
            // returns the id or throws.
            galveLiaClient.d().c(WalletIdCallback(this))
            awaitClose { cancel() }
        }.first()
        // Get the device id
        val deviceId = callbackFlow(StableHardwareIdProducer(galveLiaClient)).first()
        // Runs only after both ids are known, because the call needs them.
        val response = flowOf(
            useCase.googleWalletApi.a(
                deviceId = deviceId,
                walletId = activeWalletId
            )
        ).first()

        // Null wallet data leaves the address phone number null.
        val phoneNumber = useCase.walletDataSource.v().map { it?.phoneNumber }.first()

        val openWalletCard = ua.b_2(
            4,
            4,
            response.opaquePaymentCredential.toByteArray(),
            lastDigits,
            displayName,
            UserAddress(
                response.address.name,
                response.address.address1,
                response.address.address2,
                null,
                null,
                null,
                response.address.administrativeArea,
                response.address.locality,
                response.address.countryCode,
                response.address.postalCode,
                null,
                phoneNumber,
                false,
                null,
                null
            ),
            false
        )

        emit(openWalletCard)
    }
}
