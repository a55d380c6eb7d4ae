/*
 * Observer factories that write LiveData values into fragment views: the four PIN digits, the
 * address lookup's no-results state and the formatted support phone number. Kotlin picks the
 * overload from the fragment's type.
 */
package app.ui2

import android.view.View
import androidx.lifecycle.Observer
import customeraddress.UpdateAddressFragment
import html.toFormattedHtml
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.viewPin.viewPin.ViewPinFragment
import jaja.co.uk.presentation.screens.support.phone.EditPhoneContactSupportFragment
import app.money.PhoneNumberFormat as PhoneFormatter
import app.ui.text.setGoneOrInvisible

object FragmentUpdateObserver {
    operator fun invoke(fragment: ViewPinFragment) = Observer<String> { value ->
        with(fragment) {
            // A null PIN leaves the digits unchanged. A PIN shorter than four characters throws on
            // indexing, and characters past the fourth are ignored.
            value?.let {
                binding.tvDigit1.setText(it[0].toString())
                binding.tvDigit2.setText(it[1].toString())
                binding.tvDigit3.setText(it[2].toString())
                binding.tvDigit4.setText(it[3].toString())
            }
        }
    }

    /**
     * The emitted value is ignored, so any emission switches the screen to its no-results state
     * and manual-entry text.
     */
    operator fun invoke(fragment: UpdateAddressFragment) = Observer<Unit?> {
        with(fragment) {
            binding.progressBar.setGoneOrInvisible(true)
            binding.addressList.setGoneOrInvisible(true)
            binding.noResultsLayout.visibility = View.VISIBLE
            binding.manualEntryText.text = getString(R.string.update_address_new_address_no_results_text)
        }
    }

    operator fun invoke(fragment: EditPhoneContactSupportFragment) = Observer<String> { value ->
        with(fragment) {
            // A null number throws. The formatted number is inserted into the message string,
            // which is then rendered as HTML.
            val formattedNumber = PhoneFormatter.format(value!!, PhoneFormatter.Mode.UI)
            binding.tvDetail.text = getString(
                R.string.contact_support_phone_detail_message, formattedNumber
            ).toFormattedHtml()
            binding.tvInfo.text = getString(R.string.contact_support_phone_message)
        }
    }
}
