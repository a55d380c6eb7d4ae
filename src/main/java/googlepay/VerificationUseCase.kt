package googlepay

import app.auth3.GoogleWalletApi
import datasource.AccountActivityDataSource

/** Google Pay's verification pieces as app.di4.VerificationServiceDefinition puts them together. */
class VerificationUseCase(
    val customers: AccountActivityDataSource,
    val walletApi: GoogleWalletApi,
    val pendingQueue: PendingQueue,
    val analyticsSource: AnalyticsSource,
    val provisioningRepository: ProvisioningRepository,
)
