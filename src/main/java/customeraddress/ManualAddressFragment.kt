/*
 * Abstract base for a manual address form whose view model is shared at activity scope, so every
 * fragment of that activity sees the same search state. onViewReady uppercases phone input and
 * gives each field its own focus listener. initViews binds the view model to the layout and queues
 * focus on the flat number field. Backing out clears the session and resets the form.
 */
package customeraddress

import android.text.InputFilter
import app.databinding.AddressFormBindingBase
import app.document.ui.BindingFragment
import cardactivation.FocusChangeHandler
import app.search2.SearchViewModel
import app.form.CardFieldFocusListener
import app.form.DetailsFieldFocusListener
import app.form.MultiScreenFocusListener
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base for manual address update/search.
 */
abstract class ManualAddressFragment : BindingFragment<AddressFormBindingBase>() {

    /**
     * Taken from the activity's view model store.
     */
    val viewModel: SearchViewModel by activityViewModel()

    override fun onViewReady() {
        binding.apply {
            phoneInput.apply {
                // Appends to the existing filters rather than replacing them, so any filters set
                // in the layout stay in force.
                filters += InputFilter.AllCaps()
            }

            addressLine1Input.onFocusChangeListener = AddressFocusListener(this@ManualAddressFragment)
            edFlatNumber.onFocusChangeListener = FlatFocusListener(this@ManualAddressFragment)
            addressLine2Input.onFocusChangeListener = CardFieldFocusListener(this@ManualAddressFragment, 1)
            emailInput.onFocusChangeListener = DetailsFieldFocusListener(this@ManualAddressFragment, 1)
            countyInput.onFocusChangeListener = MultiScreenFocusListener(this@ManualAddressFragment, 2)

            phoneInput.onFocusChangeListener = FocusChangeHandler(this@ManualAddressFragment, 1)
        }
    }

    final override fun getLayoutResId() = R.layout.fragment_update_manually

    final override fun shouldAllowBack(): Boolean {
        clearSession()
        // Resets the shared form so the next visit starts empty; returning true lets the back
        // press go ahead.
        viewModel.resetForm()
        return true
    }

    final override fun initViews() {
        binding.apply {
            setVariable(7, this@ManualAddressFragment.viewModel)

            scheduleFocusRequest(edFlatNumber)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
