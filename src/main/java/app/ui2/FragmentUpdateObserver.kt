package app.ui2

import android.view.View
import androidx.lifecycle.Observer
import customeraddress.UpdateAddressFragment
import html.toFormattedHtml
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.viewPin.viewPin.ViewPinFragment
import jaja.co.uk.presentation.screens.support.phone.EditPhoneContactSupportFragment
import phone.PhoneFormatter
import views.setGoneOrInvisible

object FragmentUpdateObserver {
    operator fun invoke(fragment: ViewPinFragment) = Observer<String> { value ->
        with(fragment) {
            // Null values are skipped, so the digits stay as they are. A non-null value needs at
            // least four characters or indexing throws; characters after the fourth are ignored.
            value?.let {
                binding2.pinDigit1.setText(it[0].toString())
                binding2.pinDigit2.setText(it[1].toString())
                binding2.pinDigit3.setText(it[2].toString())
                binding2.pinDigit4.setText(it[3].toString())
            }
        }
    }

    /**
     * A Unit emission means the search found nothing: the loader and list are hidden and the
     * no-results panel is shown.
     */
    operator fun invoke(fragment: UpdateAddressFragment) = Observer<Unit> {
        with(fragment) {
            binding.pbLoading.setGoneOrInvisible(true)
            binding.rvAddress.setGoneOrInvisible(true)
            binding.clNoResults.visibility = View.VISIBLE
            binding.manualEntryText.text = getString(R.string.update_address_new_address_no_results_text)
        }
    }

    operator fun invoke(fragment: EditPhoneContactSupportFragment) = Observer<String> { value ->
        with(fragment) {
            // A null value throws here.
            val formattedNumber = PhoneFormatter.format(value!!, PhoneFormatter.Style.UI)
            binding.detailText.text = getString(
                R.string.contact_support_phone_detail_message, formattedNumber
            ).toFormattedHtml()
            binding.messageText.text = getString(R.string.contact_support_phone_message)
        }
    }
}
