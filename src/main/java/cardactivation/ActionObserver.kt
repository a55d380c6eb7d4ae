/*
 * A single Observer serves several screens, and the mode number fixed at construction picks which
 * one. Each branch casts the owner and the emitted value to the types that mode expects, then
 * navigates, returns an activity result, or changes views. Mode 0 forwards an edit-limit value to
 * the CVV-limit destination, and mode 1 opens the PIN view with a PIN string. Mode 2 passes an
 * address on to address confirmation, and mode 3 finishes the phone-number CVV activity with an OK
 * or error result. Any other mode switches the consent screen to its no-sharing state. If an owner
 * or value does not match its mode, the cast throws.
 */
package cardactivation

import app.payment.CustomerAddress
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import app.result.Result
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError as ActivationError
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress.UpdateCustomerAddressFragment
import jaja.co.uk.presentation.screens.security.changePhone.EditPhoneNumberCvvValidationActivity
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import app.ui.text.setVisible

/**
 * Only modes 0 to 3 have their own branch; every other integer falls through to the else branch.
 */
class ActionObserver(
    val owner: Any,
    val mode: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val fragment = owner as CardActivationFragment
                // The value must be a non-null EditLimit, so a null emission fails this cast.
                val result = value as CustomerEditActions.EditLimit
                val bundle = android.os.Bundle().apply {
                    // The limit status is stored as a Serializable under "cvv_limit_status", and
                    // the destination has to read it back with that key.
                    putSerializable("cvv_limit_status", result)
                }
                fragment.navigateTo(
                    resId = R.id.actionCardActivationCvvLimit, args = bundle)
            }
            1 -> {
                val fragment = owner as AuthorizeViewPinFragment
                val result = value as kotlin.String
                // Navigation happens only while the fragment has a view. If the view is null, the
                // PIN is dropped and no error is raised.
                fragment.view?.let {
                    it.findNavController().navigate(R.id.viewPinAction,
                        Bundle().apply { putString("pin", result) }, null)
                }
            }
            2 -> {
                val fragment = owner as UpdateCustomerAddressFragment
                val result = value as CustomerAddress
                val bundle = android.os.Bundle().apply {
                    putParcelable("customer_address", result)
                }
                fragment.navigateTo(
                    resId = R.id.actionConfirmAddress, args = bundle)
            }
            3 -> {
                val activity = owner as EditPhoneNumberCvvValidationActivity
                val result = value as Result<*, *>
                // The incoming action name is echoed back in the result, so the caller can match
                // the result to its request. It is null if the extra was absent.
                val actionName: String? = activity.intent?.getStringExtra(
                    "actionName"
                )
                val intent = Intent().apply { putExtra(
                    "actionName", actionName) }

                when(result) {
                    is Result.Success<*> -> { activity.setResult(Activity.RESULT_OK, intent) }
                    is Result.Failure<*> -> {
                        // The failure's error must be an ActivationError or the cast throws. It
                        // travels with the action name.
                        intent.putExtra(
                            "error",
                            result.error as ActivationError
                        )
                        // Result code 33 reports the failure together with its error
                        activity.setResult(33, intent)
                    }
                }
                // Both outcomes set a result first and then finish here, so the caller always
                // receives the result that was just chosen.
                activity.finish()
            }
            else -> {
                // The emitted value carries nothing for this mode, and an emission alone triggers
                // the view change.
                val fragment = owner as AuthorizeBravoZaFragment
                val result = value as kotlin.Unit?
                fragment.binding.run run@{
                    // Showing the no-sharing block while hiding the action button, expiry hint and
                    // consent scroll area swaps the whole screen to its no-sharing layout.
                    clNoSharingInfo.setVisible(true)
                    btnGeneralAction.setVisible(false)
                    tvAuthorizeConsentExpiryDateHint.setVisible(false)
                    nsAuthorizeConsent.setVisible(false)
                }
            }
        }
    }
}
