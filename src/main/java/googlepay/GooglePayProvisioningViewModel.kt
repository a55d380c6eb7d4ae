/*
 * Holds the provisioning state machine as StateFlows and builds the push tokenize request.
 * startProvisioning reads the card's last four digits and a display name, then turns the
 * repository's request flow into TokenizeRequestPending, CreatingWalletState or an ERROR
 * completion. The fragment's state collector acts on each value and resets it to ReadyState, and
 * the fragment's onActivityResult writes the final result into mutableState.
 */
package googlepay

import dispatchers.DispatcherProvider
import app.card.CardRepository
import app.config.ApiClient
import jaja.co.uk.util.logging.Logger
import logcore.LogLevel
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import googlepay.IdvSessionRepositoryHolder as ProvisioningConfig
import googlepay.VerificationUseCase as ProvisioningRepository
import provisioning.ProvisioningResult
import viewmodel.coroutines.CommonViewModel

class GooglePayProvisioningViewModel(
    val galveLiaClient: TapAndPayClient,
    val walletRepository: ProvisioningRepository,
    val cardRepository: CardRepository,
    val displayNameProvider: ApiClient,
    val provisioningConfig: ProvisioningConfig,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker) {
    /**
     * Starts true, and showLoading only ever sets it true; it is set true before each ERROR
     * completion written here.
     */
    val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    val mutableState = MutableStateFlow<ProvisioningState>(ProvisioningState.ReadyState)
    val state = mutableState.asStateFlow()

    suspend fun startProvisioning() {
        // A null here, from a null card value or a null lastFourDigits, skips the request and ends
        // in ERROR.
        val lastFourDigits = getLastFourDigits()
        if (lastFourDigits != null) {
            val displayName = displayNameProvider.displayName()
            // catch maps status 15002 (no active wallet) to CreatingWalletState and any other
            // upstream failure to ERROR, and each emitted request becomes
            // TokenizeRequestPending. collect() suspends until the flow completes.
            walletRepository.createPushTokenizeRequest(
                galveLiaClient,
                displayName,
                lastFourDigits,
            ).catch {
                Logger.log(LogLevel.WARNING, "Failed to create push tokenize request", it)
                // The safe cast sends any non-ApiException to the ERROR branch; because the catch
                // does not rethrow, the flow then completes and collect returns normally.
                if ((it as? ApiException)?.status?.statusCode == 15002) {
                    mutableState.value = ProvisioningState.CreatingWalletState
                } else {
                showLoading()
                mutableState.value = ProvisioningState.ProvisioningComplete(ProvisioningResult.ERROR)
                }
            }.onEach { mutableState.value = ProvisioningState.TokenizeRequestPending(it) }
                .collect()
        } else {
            Logger.error("Failed to get primary card details for provisioning call")
            showLoading()
            mutableState.value = ProvisioningState.ProvisioningComplete(ProvisioningResult.ERROR)
        }
    }

    private suspend fun getLastFourDigits(): String? {
        // first() takes only the current value of the cards flow and throws if that flow completes
        // without emitting.
        return cardRepository.observeCards().first()?.lastFourDigits()
    }

    fun showLoading() {
        mutableLoading.value = true
    }

    /**
     * ReadyState is the idle value between steps; the two objects always equal themselves, so the
     * StateFlow ignores a repeat of one unless the state is reset in between.
     */
    sealed class ProvisioningState {
        object ReadyState : ProvisioningState()

        object CreatingWalletState : ProvisioningState()

        data class TokenizeRequestPending(val pushTokenizeRequest: PushTokenizeRequest) : ProvisioningState()

        data class ProvisioningComplete(val result: ProvisioningResult) : ProvisioningState()
    }
}
