package carddetails

import androidx.lifecycle.ViewModel
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption

/**
 * The card details step of onboarding, built with the card token, whether it follows an
 * authorisation refresh, and the card option chosen.
 */
class CardDetailsViewModel(
    val cardToken: Authorization.Token,
    val isFromAuthRefresh: Boolean,
    val onBoardingOption: OnBoardingCardOption,
) : ViewModel()
