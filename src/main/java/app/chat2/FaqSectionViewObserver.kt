/*
 * Routes LiveData values to one of four fragments by kind: an error text for the chat, a maximum
 * amount for the direct debit input, a button refresh on the update screen, or the FAQ section
 * title.
 */
package app.chat2

import android.view.View
import androidx.lifecycle.Observer
import app.document.ui.BaseFragment
import app.provisioning.DirectDebitAmountOptionFragment
import app.ui.text.setGoneOrInvisible
import directdebit.update.UpdateDirectDebitFragment
import jaja.co.uk.domain.entity.faq.FaqSection
import jaja.co.uk.presentation.screens.faq.sections.FaqSectionsFragment

class FaqSectionViewObserver(
    private val owner: BaseFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val obs = value as String
                (owner as ChatFragment).showError(obs)
            }
            1 -> {
                val obs = value as Double?
                (owner as DirectDebitAmountOptionFragment).binding.amountInput.setMaxAllowedValue(obs)
            }
            // Kind 2 ignores the value and only has the fragment recompute its button state.
            2 -> {
                (owner as UpdateDirectDebitFragment).updateButtonState()
            }
            else -> {
                val obs = value as FaqSection?
                with(owner as FaqSectionsFragment) {
                    // A null section hides the title, and a non-null one shows it with the
                    // section's display name as its text.
                    if (obs == null) {
                        binding.tvFaqSectionName.setGoneOrInvisible(true)
                    } else {
                        binding.appBar.f(false, false, true)
                        binding.tvFaqSectionName.visibility = View.VISIBLE
                        binding.tvFaqSectionName.text = obs.displayName
                    }
                }
            }
        }
    }
}
