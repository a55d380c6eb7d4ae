/*
 * Drives a chat-style PIN change in which the presenter emits actions, and this fragment turns two
 * of them into separate screens. CvvAction opens InputCVVActivity under request code 133 and
 * NewPinAction opens InputNewPinActivity under 145. Their results return through onActivityResult
 * and are passed to the presenter as final completed actions. A cancelled or empty result moves
 * the presenter back a step, and EmptyAction closes the screen.
 */
package jaja.co.uk.presentation.screens.security.changePin

import android.app.Activity
import android.content.Intent
import changepin.chat.PresenterImpl
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.security.changePin.inputCVV.InputCVVActivity
import jaja.co.uk.presentation.screens.security.changePin.inputNewPin.InputNewPinActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePinFragment : ChatFragment() {

    private val presenter: PresenterImpl by viewModel()

    override fun getViewModel(): CommonChatViewModel = presenter

    override fun showActionView(action: ChatAction, value: Any?) {
        when (action) {
            is ChatAction.CvvAction -> {
                val intent = InputCVVActivity.getIntent(requireActivity(), action.actionName)
                startActivityForResult(intent, 133)
            }
            is ChatAction.NewPinAction -> {
                val intent = InputNewPinActivity.getIntent(requireContext())
                startActivityForResult(intent, 145)
            }
            is ChatAction.EmptyAction -> {
                closeScreen()
            }
            else -> super.showActionView(action, value)
        }
    }

    /**
     * Shows the change_pin_success snackbar before the base back handling runs.
     */
    override fun goBack(value: Any?) {
        showSnackbar(getString(R.string.change_pin_success))
        super.goBack(value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Catches every non-OK or empty result first, so the branches below always see
            // RESULT_OK with non-null data.
            resultCode != Activity.RESULT_OK || data == null -> {
                presenter.processPreviousStep()
            }

            requestCode == 133 -> {
                // A missing action name throws IllegalStateException via error; the CVV value
                // itself may be null and is passed on as it is.
                val actionName = data.getStringExtra("actionName")
                    ?: error("InputCVVActivity.PARAM_ACTION_NAME is missing")
                val cvv = data.getStringExtra("paramCVV")
                presenter.onActionCompleted(
                    action = ChatAction.CvvAction(actionName),
                    source = ChatActionSource(value = cvv, isFinal = true)
                )
            }

            requestCode == 145 -> {
                val newPin = if (resultCode == Activity.RESULT_OK) {
                    data.getStringExtra("paramPIN")
                } else {
                    presenter.processPreviousStep()
                    return
                }

                // Request codes other than 133 and 145 with an OK result fall through and do
                // nothing.
                presenter.onActionCompleted(
                    action = ChatAction.NewPinAction("", 0),
                    source = ChatActionSource(value = newPin, isFinal = true)
                )
            }
        }
    }
}
