/*
 * Runs one of several actions on a stored target, chosen by an integer kind, so one Runnable type
 * can be posted from many places. The kind decides which cast is applied to target, so a
 * mismatched pair throws ClassCastException when run. Any kind outside 0 to 5 falls to the search
 * header branch.
 */
package app.actions3

import androidx.recyclerview.widget.RecyclerView
import app.menu.ToolbarActivity
import com.garsavex.sdk.internal.hx_2
import com.garsavex.sdk.internal.m4_2
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.directDebit.chat.update.UpdateDirectDebitChatFragment
import jaja.co.uk.presentation.screens.passcode.reset.chat.ResetPasscodeChatFragment
import jaja.co.uk.presentation.screens.smartsearch.smartSearchHeader.SmartSearchHeaderFragment

class ChatActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as DeferredValue
                // This path always fails.
                throw NullPointerException()
            }
            1 -> hx_2.e(target as hx_2)
            2 -> m4_2.j(target as m4_2)
            3 -> (target as ToolbarActivity).destroyControls()
            4 -> (target as UpdateDirectDebitChatFragment).getSelf()
            // Kind 5 sends the reset passcode chat to the help action destination.
            5 -> (target as ResetPasscodeChatFragment).navigateTo(R.id.helpAction)
            else -> {
                val fragment = target as SmartSearchHeaderFragment
                val list: RecyclerView = fragment.binding.recyclerView
                // Hands the fragment's own adapter to the header list; the fragment's binding is
                // read at run time.
                list.adapter = fragment.adapter
            }
        }
    }
}
