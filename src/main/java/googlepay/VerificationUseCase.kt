package googlepay

import app.auth3.GoogleWalletApi
import app.googlepay.CreatePushTokenizeRequestLambda
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import datasource.AccountActivityDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Google Pay's push provisioning as app.di4.VerificationServiceDefinition puts it together: the
 * back end's provisioning data for this device and wallet, and the customer's phone number, make
 * the push-tokenize request.
 */
class VerificationUseCase(
    val walletDataSource: AccountActivityDataSource,
    val googleWalletApi: GoogleWalletApi,
    val pendingQueue: PendingQueue,
    val analyticsSource: AnalyticsSource,
    val provisioningRepository: ProvisioningRepository,
) {

    fun createPushTokenizeRequest(
        client: TapAndPayClient,
        displayName: String,
        lastDigits: String,
    ): Flow<PushTokenizeRequest> = CreatePushTokenizeRequestLambda(this, client, displayName, lastDigits)()
}
