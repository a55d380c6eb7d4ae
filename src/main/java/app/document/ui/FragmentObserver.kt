/*
 * Routes each observed change to one of five screen updates, chosen by the integer type fixed at
 * construction. onChanged casts both the stored fragment and the incoming value to the types its
 * branch expects. Whoever creates the observer must therefore pair type with the matching fragment
 * class and data type, or the cast throws ClassCastException when a value arrives. Nothing is kept
 * between calls except the two constructor values.
 */
package app.document.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.AddressSearchBinding
import app.faq.FaqResults
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible
import customeraddress.UpdateAddressFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.FragmentViewBindingDelegate
import jaja.co.uk.presentation.screens.card.viewPin.viewPin.ViewPinFragment
import jaja.co.uk.presentation.screens.faq.section.FaqSectionFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.manage.ListOfThirdPartyConsentsFragment

/**
 * Observer shared by several screens; [type] selects the update that runs for [fragment].
 */
class FragmentObserver(val fragment: Any, val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Types 0 to 3 are matched exactly, and any other value, negative ones included, runs the
        // consent-list branch.
        when (type) {
            0 -> {
                val delegate = fragment as FragmentViewBindingDelegate<*>
                // Only a null owner clears the delegate's binding; a non-null owner leaves it
                // unchanged.
                val owner = t as LifecycleOwner?
                if (owner == null) {
                    delegate.binding = null
                }
            }
            1 -> {
                // The value is ignored here; every change triggers the hosting activity's back
                // handling, and nothing happens if the fragment has no activity.
                val viewPinFragment = fragment as ViewPinFragment
                viewPinFragment.activity?.onBackPressed()
            }
            2 -> {
                val faqFragment = fragment as FaqSectionFragment
                val results = t as FaqResults
                faqFragment.adapter.setItems(results.questions)
            }
            3 -> {
                val addressFragment = fragment as UpdateAddressFragment
                // The cast only checks that the value is Unit or null; its content is never used.
                t as Unit?
                val binding = addressFragment.binding!! as AddressSearchBinding
                binding.noResultsLayout.visibility = View.VISIBLE
                binding.progressBar.setGoneOrInvisible(true)
                val adapter = addressFragment.adapter
                // Clearing the items in place and then notifying the whole adapter empties the
                // shown results alongside the visible no-results layout.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val hint = addressFragment.getString(R.string.update_address_new_address_hint)
                binding.manualEntryText.text = hint
            }
            else -> {
                val consentsFragment = fragment as ListOfThirdPartyConsentsFragment
                val list = t as List<Nothing>
                // An empty list swaps the list for the empty-state text and leaves the adapter's
                // items as they were.
                if (list.isEmpty()) {
                    consentsFragment.binding.rvInactiveConsents.setVisible(false)
                    consentsFragment.binding.tvNoInactiveConsents.setVisible(true)
                } else {
                    consentsFragment.binding.rvInactiveConsents.setVisible(true)
                    consentsFragment.binding.tvNoInactiveConsents.setVisible(false)
                    consentsFragment.inactiveConsentsAdapter.replaceItems(list)
                }
            }
        }
    }
}
