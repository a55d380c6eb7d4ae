/*
 * Runs the card replacement chat on the customer edit view model and handles the chat actions that
 * need other screens. An OpenDeliveryAddress action launches DeliveryAddressActivity for a result
 * under request code 133. onActivityResult then turns the outcome into either a completed action
 * carrying the address text or a step back. An EmptyAction navigates to help, and onResume steps
 * back when that action is still the latest event, so the chat moves on from it once the fragment
 * resumes.
 */
package jaja.co.uk.presentation.screens.card.orderReplacement

import android.app.Activity
import android.content.Intent
import app.chat.ChatAction
import app.chat.ChatActionSource
import app.chat2.ChatFragment
import app.customeredit.CustomerEditViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.orderReplacement.deliveryAddress.DeliveryAddressActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderReplacementCardFragment : ChatFragment() {

    private val viewModelLazy = viewModel<CustomerEditViewModel>()

    override fun getViewModel() = viewModelLazy.value

    override fun showActionView(action: ChatAction, messageId: Any?) {
        when (action) {
            is ChatAction.OpenDeliveryAddress -> {
                val intent = Intent(requireActivity(),
                    DeliveryAddressActivity::class.java)
                // request code of the delivery address screen
                startActivityForResult(intent, 133)
            }
            is ChatAction.EmptyAction -> {
                navigateTo(R.id.helpAction)
            }
            else -> super.showActionView(action, messageId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, and any result other than OK or 101 (a cancel included), makes
        // the view model repeat the previous step.
        if (requestCode == 133) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A missing intent or extra becomes an empty string, so the completed action
                    // then carries the same values as the 101 branch.
                    val param = data?.getStringExtra("paramAddress").orEmpty()
                    getViewModel().onActionCompleted(ChatAction.OpenDeliveryAddress(),
                        ChatActionSource(param, true))
                }
                // custom result code: continue with an empty address
                101 -> {
                    getViewModel().onActionCompleted(ChatAction.OpenDeliveryAddress(),
                        ChatActionSource("", true))
                }
                else -> getViewModel().processPreviousStep()
            }
        } else {
            getViewModel().processPreviousStep()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first element of the latest action event is checked; a null event does nothing.
        getViewModel().actionEvent.value?.first?.run {
            if (this is ChatAction.EmptyAction) {
                getViewModel().processPreviousStep()
            }
        }
    }
}
