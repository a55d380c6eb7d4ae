/*
 * Routes each observed change to one of five screen updates, chosen by the integer type given at
 * construction. Each branch casts the stored fragment or activity and the incoming value to its
 * own types, so type must match both, or a ClassCastException is thrown when a value arrives.
 * Branch 1 reloads chat messages and reschedules the chat's pending runnable. Branch 2 keeps the
 * direct-debit checkboxes, toolbar and amount field in line with the selected option. The other
 * branches switch visibility or text on the connection, section and address screens.
 */
package app.document.ui

import android.view.View
import androidx.lifecycle.Observer
import app.account.model.DirectDebit
import app.chat2.ChatFragment
import app.databinding.AddressSearchBinding
import app.menu.BottomSheetActivity
import app.provisioning.DirectDebitAmountOptionFragment
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible
import customeraddress.UpdateAddressFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.faq.FaqSection
import jaja.co.uk.presentation.common.NoInternetActivity
import jaja.co.uk.presentation.screens.faq.section.FaqSectionFragment

/**
 * Observer shared by several screens; [type] selects the update that runs for [fragment].
 */
class ScreenObserver(val fragment: Any, val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Types 0 to 3 are matched exactly, and any other value runs the address-list branch.
        when (type) {
            0 -> {
                val activity = fragment as NoInternetActivity
                val connected = t as Boolean
                // A false value does nothing, so the activity stays open until true arrives.
                if (connected) {
                    activity.finish()
                }
            }
            1 -> {
                val chatFragment = fragment as ChatFragment
                val adapter = chatFragment.chatAdapter
                val messages = t as List<Nothing>
                adapter.setItems(messages)
                val messageList = chatFragment.binding.rvChat
                val updateTask = chatFragment.pendingRunnable
                // Removing before posting keeps at most one pending run of the runnable. For
                // example, three lists arriving within 100 ms lead to a single run, 100 ms after
                // the last one.
                messageList.removeCallbacks(updateTask)
                chatFragment.binding.rvChat.postDelayed(updateTask, 100L)
            }
            2 -> {
                val amountFragment = fragment as DirectDebitAmountOptionFragment
                val selection = t as DirectDebit.AmountOption
                // The three checkboxes are kept exclusive by hand. Other option values change
                // no button but still update the sheet and the amount.
                when (selection.amountOption) {
                    1 -> {
                        val binding = amountFragment.binding
                        binding.cbMinimumPayment.isChecked = true
                        binding.cbFullStatementBalance.isChecked = false
                        binding.cbPaymentCap.isChecked = false
                        // Options 1 and 2 both reset the payment cap, while option 3 enables and
                        // shows the cap field instead.
                        amountFragment.resetPaymentCap()
                    }
                    2 -> {
                        val binding = amountFragment.binding
                        binding.cbMinimumPayment.isChecked = false
                        binding.cbFullStatementBalance.isChecked = true
                        binding.cbPaymentCap.isChecked = false
                        amountFragment.resetPaymentCap()
                    }
                    3 -> {
                        val binding = amountFragment.binding
                        binding.cbMinimumPayment.isChecked = false
                        binding.cbFullStatementBalance.isChecked = false
                        binding.cbPaymentCap.isChecked = true
                        val amountInput = binding.etPaymentCap
                        amountInput.isEnabled = true
                        amountInput.setVisible(true)
                        val text = amountFragment.getString(R.string.repayment_label_make_payment_no_option)
                        binding.btnGeneralAction.setPrimaryDisabledText(text)
                        // Focus is scheduled only the first time option 3 arrives. The flag stays
                        // true afterwards, so later option-3 values do not refocus the field. The
                        // runnable is removed before being posted, which leaves just one pending
                        // run after 300 ms.
                        if (!amountFragment.isAmountEdited) {
                            amountFragment.isAmountEdited = true
                            val input = amountFragment.binding.etPaymentCap
                            val focusTask = amountFragment.focusRunnable
                            input.removeCallbacks(focusTask)
                            amountFragment.binding.etPaymentCap.postDelayed(focusTask, 300L)
                        }
                    }
                }
                (amountFragment.requireActivity() as BottomSheetActivity).updateToolbarControls()
                // This runs for every option value. The field is rewritten only when it is empty
                // or differs from the fixed amount. For example, a field holding 20 with a fixed
                // amount of 20 is left as it is.
                val amount = selection.fixedAmount
                val value = amountFragment.binding.etPaymentCap.getValue()
                if (value == null || value != amount) {
                    amountFragment.binding.etPaymentCap.setWithoutUpdate(amount)
                }
            }
            3 -> {
                val faqFragment = fragment as FaqSectionFragment
                val section = t as FaqSection
                // Top-10 sections show the string resource instead of the section's own display
                // name.
                if (section.top10) {
                    faqFragment.binding.tvFaqSectionName.text = faqFragment.getString(R.string.faq_section_top_10)
                } else {
                    faqFragment.binding.tvFaqSectionName.text = section.displayName
                }
            }
            else -> {
                val addressFragment = fragment as UpdateAddressFragment
                // A null or empty list changes nothing, so the earlier results or the no-results
                // layout stay on screen.
                val list = t as List<Nothing>?
                if (list != null && list.isNotEmpty()) {
                    (addressFragment.binding!! as AddressSearchBinding).addressList.visibility = View.VISIBLE
                    (addressFragment.binding!! as AddressSearchBinding).noResultsLayout.setGoneOrInvisible(true)
                    // The list is shown and the no-results layout hidden before the adapter's
                    // items are replaced with the new results.
                    addressFragment.adapter.replaceItems(list)
                }
            }
        }
    }
}
