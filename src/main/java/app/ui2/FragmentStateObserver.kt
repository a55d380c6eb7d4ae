/*
 * Overloads on the fragment type choose which screen's views a LiveData value drives: countdown
 * text, progress state or the consents list. Each returned Observer reads the fragment's binding
 * only when it fires.
 */
package app.ui2

import androidx.lifecycle.Observer
import customeraddress.UpdateAddressFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import jaja.co.uk.presentation.screens.card.viewPin.viewPin.ViewPinFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.manage.ListOfThirdPartyConsentsFragment
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible

object FragmentStateObserver {
    operator fun invoke(fragment: ViewPinFragment) = Observer<Long> { value ->
        with(fragment) {
            // Seconds become minutes and zero-padded seconds, so 125 shows "2:05". A null value
            // throws.
            binding.tvViewPinTimeLeft.text = getString(R.string.view_pin_time_left,
                "%d:%02d".format(value!! / 60, value % 60))
        }
    }

    operator fun invoke(fragment: UpdateAddressFragment) = Observer<Boolean> { value ->
        with(fragment) {
            binding.progressBar.setVisible(value)
            // Showing progress hides any earlier no-results layout, while hiding progress leaves
            // that layout as it was.
            if (value) {
                binding.noResultsLayout.setGoneOrInvisible(true)
            }
        }
    }
    operator fun invoke(fragment: ListOfThirdPartyConsentsFragment) = Observer<List<*>> { values ->
        with(fragment) {
            if (values!!.isEmpty()) {
                binding.rvActiveConsents.setVisible(false)
                binding.tvNoActiveConsents.setVisible(true)
            } else {
                binding.rvActiveConsents.setVisible(true)
                binding.tvNoActiveConsents.setVisible(false)
                // Items that are not BravoZa are dropped. A non-empty list of other types
                // therefore leaves the adapter empty while the list stays visible.
                activeConsentsAdapter.replaceItems(values.filterIsInstance<BravoZa>())
            }
        }
    }
}
