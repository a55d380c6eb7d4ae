/*
 * Reacts to each emitted value by running one screen action on target: handing on a consumable
 * event, refreshing the passcode view after a banner, returning an entered CVV to the caller,
 * confirming success, or opening the main screen. The constructor's kind picks the branch and the
 * type target is cast to, and every kind outside 0 to 4 takes the last branch. Only kinds 0 and 3
 * read the emitted value; the others act on any emission.
 */
package app.document.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.storage.Labelled
import events.Event
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.credit.increaseOption.CreditLimitIncreaseFragment
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.security.changePin.inputCVV.InputCVVActivity
import jaja.co.uk.presentation.screens.security.changePin.inputCVV.InputCvvFragment
import jaja.co.uk.presentation.screens.statement.goGreen.GoGreenFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment

/* One observer type for several screens; kind selects which target and handling apply. */
class ActionObserver<T>(
    val target: Any,
    val kind: Int,
) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                // Each branch casts target with as, so a target that does not match its kind
                // throws ClassCastException when a value arrives.
                val commonActivity = target as CommonActivity
                @Suppress("UNCHECKED_CAST")
                val consumable = t as Event<Labelled>
                val actionHandler = CommonActivity.ActionHandler(commonActivity)
                // Each event is handled only once.
                if (!consumable.handled) {
                    // The flag is set before the handler runs, so a later delivery of the same
                    // Event object is skipped.
                    consumable.handled = true
                    actionHandler.invoke(consumable, consumable.content)
                }
            }
            1 -> {
                val authorizeViewPinFragment = target as AuthorizeViewPinFragment
                val message = authorizeViewPinFragment.getString(R.string.view_pin_jwt_expired)
                authorizeViewPinFragment.showDefaultBanner(message)
                // passcodeState holds a LiveData whose current value is read here; a null value
                // leaves the passcode view as it is.
                val passcodeVisible = (authorizeViewPinFragment.authViewModel.passcodeState.value as LiveData<*>).value as Boolean?
                if (passcodeVisible != null) {
                    authorizeViewPinFragment.updatePasscodeView(passcodeVisible)
                }
            }
            2 -> {
                val creditLimitIncreaseFragment = target as CreditLimitIncreaseFragment
                creditLimitIncreaseFragment.canNavigateUp()
            }
            3 -> {
                val inputCvvFragment = target as InputCvvFragment
                val cvv = t as String
                val activity = inputCvvFragment.activity as InputCVVActivity
                val intent = Intent()
                // The actionName extra from the intent that started the activity is copied into
                // the result beside paramCVV; it is null when that extra is absent.
                intent.putExtra("actionName", activity.intent?.getStringExtra("actionName"))
                intent.putExtra("paramCVV", cvv)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            4 -> {
                val goGreenFragment = target as GoGreenFragment
                goGreenFragment.showSnackbar(goGreenFragment.getString(R.string.go_green_success_message))
                // The activity finishes with the message as info_message only when canNavigateUp
                // returns false; otherwise only the snackbar is shown here.
                if (!goGreenFragment.canNavigateUp()) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("info_message", goGreenFragment.getString(R.string.go_green_success_message))
                    goGreenFragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    goGreenFragment.requireActivity().finish()
                }
            }
            else -> {
                val authorizeBravoZaFragment = target as AuthorizeBravoZaFragment
                // The emitted value is not read; the main screen starts in THIRD_PARTY_CONSENT
                // mode with null as the third argument.
                MainActivity.Companion.start(
                    authorizeBravoZaFragment.requireContext(),
                    MainActivity.LaunchMode.THIRD_PARTY_CONSENT,
                    null,
                )
            }
        }
    }
}
