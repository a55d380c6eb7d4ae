/*
 * Applies each value emitted by an observed LiveData to one screen or tracker. The actions are
 * continuing or opening authorization once ready, starting a timer, showing a banner, resetting a
 * passcode view, checking one of three limit options, opening card replacement, filling an email
 * field, or viewing a Uri. As in ActionObserver, kind picks the branch and the types target and
 * the value are cast to, and every kind outside 0 to 7 takes the last branch. The observer keeps
 * no state; each call acts on the target's current views and fields.
 */
package app.document.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import app.authorization.AuthorizationTrackerImpl
import app.authorization.UpdateMode
import customer.Customer
import app.databinding.ButtonGroupBinding2 as GoGreenBinding
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.CustomerSettings
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import jaja.co.uk.presentation.screens.card.orderReplacement.OrderReplacementCardActivity
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.credit.increaseOption.CreditLimitIncreaseFragment
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked.RequestCardBlockEditPhoneNumberFragment
import jaja.co.uk.presentation.screens.security.changePhone.EditPhoneNumberCvvValidationActivity
import jaja.co.uk.presentation.screens.statement.goGreen.GoGreenFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment
import snackbar.ChatSnackbarParams

/* One observer type for several screens; kind selects which target and handling apply. */
class LiveDataObserver<T>(
    val target: Any,
    val kind: Int,
) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                val commonActivity = target as CommonActivity
                val isReady = t as Boolean
                if (isReady) {
                    // A false value does nothing, and so does any refreshMode other than NONE and
                    // IMMEDIATE: NONE lets the router proceed, while IMMEDIATE opens
                    // authorization.
                    when (commonActivity.refreshMode) {
                        UpdateMode.NONE -> commonActivity.router.proceed()
                        UpdateMode.IMMEDIATE -> commonActivity.openAuthorization()
                        else -> {}
                    }
                }
            }
            1 -> {
                val authorizationTrackerImpl = target as AuthorizationTrackerImpl
                val customerSettingOption = t as CustomerSettings.CustomerSettingOption
                // The timer is started on every emission, whatever option arrives.
                authorizationTrackerImpl.startTimer()
            }
            2 -> {
                val cardActivationFragment = target as CardActivationFragment
                val message = t as String
                cardActivationFragment.showBanner(message, ChatSnackbarParams.MessagePosition.Default)
            }
            3 -> {
                val authorizeViewPinFragment = target as AuthorizeViewPinFragment
                val passcodeView = authorizeViewPinFragment.binding.vPasscode
                // Resets the PIN passcode view on each emission; the emitted value is not read.
                PasscodeView.reset(passcodeView)
            }
            4 -> {
                val creditLimitIncreaseFragment = target as CreditLimitIncreaseFragment
                val mode = t as String?
                if (mode == "PERMISSION") {
                    val binding = creditLimitIncreaseFragment.binding
                    binding.automaticOption.setChecked(false)
                    binding.permissionOption.setChecked(true)
                    binding.offOption.setChecked(false)
                } else if (mode == "OFF") {
                    val binding = creditLimitIncreaseFragment.binding
                    binding.automaticOption.setChecked(false)
                    binding.permissionOption.setChecked(false)
                    binding.offOption.setChecked(true)
                } else if (mode == "AUTOMATIC") {
                    val binding = creditLimitIncreaseFragment.binding
                    binding.automaticOption.setChecked(true)
                    binding.permissionOption.setChecked(false)
                    binding.offOption.setChecked(false)
                }
            }
            5 -> {
                val requestCardBlockEditPhoneNumberFragment = target as RequestCardBlockEditPhoneNumberFragment
                val replacementStatus = t as CustomerEditActions.ReplacementStatus
                // The replacement screen starts with the emitted status before the hosting
                // activity finishes; finish is skipped when the fragment has no activity.
                OrderReplacementCardActivity.Launcher.start(requestCardBlockEditPhoneNumberFragment, replacementStatus)
                requestCardBlockEditPhoneNumberFragment.activity?.finish()
            }
            6 -> {
                val editPhoneNumberCvvValidationActivity = target as EditPhoneNumberCvvValidationActivity
                val passcodeView = editPhoneNumberCvvValidationActivity.bindingDelegate.value.vCvv
                // Same reset as kind 3, applied to the CVV entry view.
                PasscodeView.reset(passcodeView)
            }
            7 -> {
                val goGreenFragment = target as GoGreenFragment
                val customer = t as Customer?
                (goGreenFragment.binding!! as GoGreenBinding).emailText.setText(customer?.email)
            }
            else -> {
                val authorizeBravoZaFragment = target as AuthorizeBravoZaFragment
                val uri = t as Uri
                // An ACTION_VIEW intent asks the system for an activity able to show the emitted
                // Uri; startActivity throws ActivityNotFoundException when none exists.
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(uri)
                authorizeBravoZaFragment.startActivity(intent)
            }
        }
    }
}
