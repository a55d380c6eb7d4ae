package app.banner

import agreement.cardactivity.AgreementParamsInteractor
import app.banners2.BannerState
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import app.verify.IdvStateUseCase
import dispatchers.DispatcherProvider
import idv.CardProvisioningStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import refresh.Refresher

/**
 * Picks the home ID&V banner: only primary cardholders get one. A verified or declined result
 * shows until the customer closes it, which switches its agreement param off.
 */
class BannerInteractorImpl(
    private val idvStateUseCase: IdvStateUseCase,
    private val agreementParamsInteractor: AgreementParamsInteractor,
    private val accountTierSource: CardActionHandler,
    private val dispatcherProvider: DispatcherProvider,
) : Refresher {

    override suspend fun refresh(): BannerState = withContext(dispatcherProvider.io()) {
        if (accountTierSource.getState() != AccountTier.PRIMARY) return@withContext BannerState.HiddenBannerState
        when (idvStateUseCase.execute().first()) {
            // Not verified yet, or to do again: the banner that opens the verification (as the
            // main screen's not-verified check expects).
            CardProvisioningStatus.NOT_VERIFIED, CardProvisioningStatus.EXPIRED, CardProvisioningStatus.ABANDONED,
            CardProvisioningStatus.RESUBMIT -> BannerState.IdvResubmit
            CardProvisioningStatus.VERIFIED ->
                if (isOn("id&v_verifiedParam")) BannerState.IdvVerifiedBanner else BannerState.HiddenBannerState
            CardProvisioningStatus.DECLINED ->
                if (isOn("id&v_declinedParam")) BannerState.IdvDeclinedBanner else BannerState.HiddenBannerState
            else -> BannerState.EmptyBannerState
        }
    }

    private suspend fun isOn(paramName: String) =
        agreementParamsInteractor.findParam(paramName)?.isOn == true
}
