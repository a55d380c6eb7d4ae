/*
 * A second mode-indexed Observer reacts to one emission per branch, with the owner and value types
 * fixed by the mode. Modes 0 to 2 treat the value as a bare signal: they notify the hosting
 * activity of activation, reset the passcode view, or navigate to address support. Mode 3 returns
 * a created PIN to the calling activity. Any other mode fills the consent screen from a
 * BravoZaRequest. A mismatched owner or value makes the casts throw.
 */
package cardactivation

import androidx.lifecycle.Observer
import app.document.ui.BaseFragment
import dates.DateFormatter
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress.UpdateCustomerAddressFragment
import jaja.co.uk.presentation.screens.onBoarding.createPin.CreatePinFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import text.Initials

class LiveDataObserver(
    val owner: BaseFragment,
    val mode: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val fragment = owner as CardActivationFragment
                val result = value as kotlin.Unit?
                (fragment.activity as? CardActivationFragment.ActivationListener)
                    ?.onActivated()
            }
            1 -> {
                val fragment = owner as AuthorizeViewPinFragment
                val result = value as kotlin.Unit?
                PasscodeView.reset(fragment.binding.vPasscode)
            }
            2 -> {
                val fragment = owner as UpdateCustomerAddressFragment
                val result = value as kotlin.Unit?
                fragment.navigateTo(resId = R.id.currentAddressSupportAction)
            }
            3 -> {
                val fragment = owner as CreatePinFragment
                val result = value as kotlin.String
                // The PIN is returned under "pin_code" with RESULT_OK. setResult runs before
                // finish so that the caller actually receives it.
                val intent = android.content.Intent().apply {
                    putExtra("pin_code", result)
                }
                fragment.requireActivity().setResult(android.app.Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            else -> {
                val fragment = owner as AuthorizeBravoZaFragment
                val result = value as BravoZaRequest
                fragment.binding.run run@{
                    tppName.setText(
                        result.consentRequest.tppName
                    )
                    tppId.setText(
                        result.consentRequest.tppId
                    )
                    // The consent expiry is shown as day, full month name and four-digit year.
                    expiryDate.setText(
                        result
                            .consentRequest.expirationDate
                            .let { DateFormatter.format("d MMMM yyyy",
                                it
                            ) })
                    userInfo.run run@{
                        result.accountInfo.fullName().let { item ->
                            userNameText.setText(item)
                            // The initials are derived from the same full name shown above them.
                            userInitialsText.setText(Initials.getInitials(item))
                        }
                        // The hint formats the same expiry with a different pattern, adding the
                        // weekday and a two-digit day, and inserts it into a string resource.
                        tvAuthorizeConsentExpiryDateHint.setText(fragment.getString(R.string.authorize_consent_expiry_hint,
                            result.consentRequest.expirationDate.let { date -> DateFormatter.format(
                                "EEEE dd MMMM yyyy", date) }))
                        // The open-to-buy amount is formatted with the repository's default number
                        // of decimals.
                        balanceText.setText(fragment.consentRepository
                            .format(result.accountInfo.otb))
                        // The credit limit is shown without decimal places
                        creditLimitText.setText(fragment.consentRepository
                            .format(result.accountInfo.creditLimit, decimals = 0))
                    }
                }
            }
        }
    }

}
