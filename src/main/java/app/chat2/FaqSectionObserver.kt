/*
 * Relays LiveData values to one of three fragments, with kind choosing both the type the owner is
 * cast to and the type the value is cast to.
 */
package app.chat2

import androidx.lifecycle.Observer
import app.chat.ChatAction
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.screens.faq.sections.FaqSectionsFragment
import app.provisioning.DirectDebitAmountOptionFragment

class FaqSectionObserver(
    private val owner: BaseFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any kind other than 0 or 1 falls to the FAQ list branch, and an owner that does not
        // match its kind throws ClassCastException.
        when (kind) {
            0 -> {
                val obs = value as Pair<ChatAction, Any?>?
                (owner as ChatFragment).showActionView(obs?.first, obs?.second)
            }
            1 -> {
                val obs = value as Boolean
                (owner as DirectDebitAmountOptionFragment).binding.actionButtons.setPrimaryEnabled(obs)
            }
            else -> {
                val obs = value as List<Any?>
                (owner as FaqSectionsFragment).adapter.replaceItems(obs)
            }
        }
    }
}
