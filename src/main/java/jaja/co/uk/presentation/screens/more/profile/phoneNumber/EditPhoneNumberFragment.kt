/*
 * Hosts the phone-number change chat and runs its CVV step in
 * EditPhoneNumberCvvValidationActivity. showActionView starts that activity for a CvvValidation
 * action, and onActivityResult hands the outcome back to the view model as a CvvValidation action:
 * success carries Unit, result code 33 carries the error, and any other code cancels. Help opens
 * the help destination, and goBack returns to a rebuilt personal details screen.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat2.ChatFragment
import app.chat2.CommonChatViewModel
import app.phonenumber.edit.EditPhoneNumberViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import jaja.co.uk.presentation.screens.security.changePhone.EditPhoneNumberCvvValidationActivity
import nav.navController as findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPhoneNumberFragment : ChatFragment() {

    private val viewModel by viewModel<EditPhoneNumberViewModel>()

    override fun getViewModel(): CommonChatViewModel =
        requireViewModel()

    /**
     * Public typed accessor; getViewModel returns the same instance as a CommonChatViewModel.
     */
    fun requireViewModel(): EditPhoneNumberViewModel = viewModel

    override fun onResume() {
        super.onResume()
        // If the latest actionEvent value holds a Help action on resume, the CVV step is reported
        // as cancelled; a null pair skips this.
        val pair = requireViewModel().actionEvent.value
        val action = pair?.first
        if (action is ChatAction.Help) {
            requireViewModel().onCvvCancelled()
        }
    }

    override fun showActionView(action: ChatAction, payload: Any?) {
        when {
            action is ChatAction.CvvValidation -> {
                // The payload must be an EditPhoneNumberPayload or the cast throws; the activity
                // gets it under PARAM_PAYLOAD, along with the action name it sends back in its
                // result.
                val chatPayload = payload as EditPhoneNumberChatAnswerProcessor.EditPhoneNumberPayload
                val intent = Intent(requireActivity(), EditPhoneNumberCvvValidationActivity::class.java)
                intent.putExtra(PARAM_ACTION_NAME, action.actionName)
                intent.putExtra(PARAM_PAYLOAD, chatPayload)
                startActivityForResult(intent, requestCodePhoneNumberCvvValidation)
            }
            action is ChatAction.Help -> {
                navigateTo(R.id.helpAction)
            }
            else -> {
                super.showActionView(action, payload)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestCodePhoneNumberCvvValidation -> {
                when (resultCode) {
                    // Success passes Unit as the source, which processAnswer treats as a non-error
                    // answer; a null data intent is ignored and a missing action name throws.
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            val actionName = data.getStringExtra(PARAM_ACTION_NAME)
                            if (actionName != null) {
                                requireViewModel().onActionCompleted(ChatAction.CvvValidation(actionName), ChatActionSource(Unit, true))
                            } else {
                                throw IllegalStateException("EditPhoneNumberCvvValidationActivity.PARAM_ACTION_NAME is missing")
                            }
                        }
                    }
                    // The CVV validation screen reports a failure with this result code
                    33 -> {
                        if (data != null) {
                            val actionName = data.getStringExtra(PARAM_ACTION_NAME)
                            if (actionName != null) {
                                // The error extra must be present and an
                                // EditPhoneNumberCvvValidationError, or the cast throws;
                                // processAnswer chooses its messages and step from this value.
                                val error = data.getSerializableExtra("error") as EditPhoneNumberCvvValidationError
                                requireViewModel().onActionCompleted(ChatAction.CvvValidation(actionName), ChatActionSource(error, true))
                            } else {
                                throw IllegalStateException("EditPhoneNumberCvvValidationActivity.PARAM_ACTION_NAME is missing")
                            }
                        }
                    }
                    else -> {
                        // Any other result code, RESULT_CANCELED included, counts as a cancelled
                        // CVV step.
                        requireViewModel().onCvvCancelled()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun goBack(payload: Any?) {
        val navController = requireActivity().findNavController()

        // Pops to and including personalDetailsFragment, then opens a new instance with slide
        // animations; payload is not used.
        navController.popBackStack(R.id.personalDetailsFragment, true)

        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_left)
            .setExitAnim(R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_right)
            .setPopExitAnim(R.anim.slide_out_left)
            .build()

        navigate(R.id.personalDetailsFragment, Bundle(), navOptions)
    }

    companion object {
        /**
         * onActivityResult matches this code to pick out the CVV activity's result.
         */
        private const val requestCodePhoneNumberCvvValidation = 120
        private const val PARAM_ACTION_NAME = "actionName"
        private const val PARAM_PAYLOAD = "token_and_phone_number"
    }
}
