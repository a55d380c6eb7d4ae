/*
 * Turns a chat availability state into a response for the message centre fragment. The options and
 * live states each navigate through the fragment's NavController, and the unavailable state shows
 * a hint snackbar on the fragment's view. The handler is itself a (ChatAvailabilityState) -> Unit
 * function, so MessageCentreContent passes it straight in as a callback.
 */
package jaja.co.uk.presentation.screens.more.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.findNavController
import chatstate.ChatAvailabilityState
import chatstate.UnavailableReason
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import java.io.Serializable
import snackbar.SnackbarAction
import snackbar.SnackbarStyle
import snackbar.showSnackbar

internal class ChatEventHandler(
    private val fragment: MessageCentreFragment
) : (ChatAvailabilityState) -> Unit {
    override fun invoke(chatAvailabilityState: ChatAvailabilityState) {
        when (chatAvailabilityState) {
            ChatAvailabilityState.Options ->
                fragment.findNavController().navigate(
                    R.id.toLiveChatOptions,
                    Bundle(),
                    null
                )

            ChatAvailabilityState.Live -> fragment.findNavController().navigate(
                R.id.toLiveChat,
                Bundle().apply {
                    putString("chatSubject", "")
                    // No category is preselected
                    if (Parcelable::class.java.isAssignableFrom(ChatCategory::class.java)) {
                        putParcelable("chatCategory", null)
                    } else if (Serializable::class.java.isAssignableFrom(ChatCategory::class.java)) {
                        putSerializable("chatCategory", null)
                    }
                },
                null
            )

            is ChatAvailabilityState.Unavailable -> {
                // The when is used as a value, so a new UnavailableReason needs its own branch
                // here before this compiles.
                val hintRes = when (chatAvailabilityState.reason) {
                    UnavailableReason.OUT_OF_HOURS -> R.string.live_chat_out_of_hours_hint
                    UnavailableReason.UNAVAILABLE -> R.string.live_chat_disabled_hint
                }
                showSnackbar(
                    fragment.requireView(),
                    fragment.getString(hintRes),
                    SnackbarStyle.HINT,
                    false,
                    SnackbarAction.None
                )
            }
        }
    }
}
