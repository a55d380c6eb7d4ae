/*
 * Abstract base for searching for and picking a new customer address. Four view model streams
 * (suggestions, empty query, loading and no results) are observed for the lifetime of the view.
 * The results list uses a lazily built adapter that reports picks back to this fragment. A pick
 * clears the session and asks the view model to format the chosen suggestion.
 */
package customeraddress

import addresses.AddressAdapter
import app.account.model.AddressSuggestion
import app.databinding.AddressSearchBinding
import app.document.ui.BindingFragment
import app.ui2.FragmentStateObserver
import app.ui2.FragmentUpdateObserver
import app.document.ui.FragmentObserver
import app.document.ui.ScreenObserver
import app.updateaddress.UpdateCustomerAddressViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Allows to change a customer address
 */
abstract class UpdateAddressFragment : BindingFragment<AddressSearchBinding>(),
    AddressAdapter.Listener {
    final override fun getLayoutResId() = R.layout.fragment_update_customer_address

    internal val viewModel: UpdateCustomerAddressViewModel by viewModel()
    /**
     * Lazy, so the adapter is built on first access, with this fragment registered as its listener
     * for selections.
     */
    val adapter: AddressAdapter by lazy { AddressAdapter().apply { listener = this@UpdateAddressFragment } }
    private val stateObserver = FragmentUpdateObserver(this)
    private val loadingObserver = FragmentStateObserver(this)
    private val dialogObserver = FragmentObserver(this, 3)
    private val addressSelectObserver = ScreenObserver(this, 4)

    override fun onPostViewCreated() {
        // Tying observers to viewLifecycleOwner stops them when the view is destroyed and keeps
        // them from stacking up when it is created again.
        viewModel.suggestions.observe(viewLifecycleOwner, addressSelectObserver)
        viewModel.queryEmptyEvent.observe(viewLifecycleOwner, dialogObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.noResultsEvent.observe(viewLifecycleOwner, stateObserver)
    }

    final override fun shouldAllowBack(): Boolean {
        clearSession()
        return true
    }

    final override fun initViews() {
        binding.apply {
            setVariable(7, this@UpdateAddressFragment.viewModel)
            addressList.adapter = this@UpdateAddressFragment.adapter

            scheduleFocusRequest(searchInput)
        }
    }

    final override fun onAddressSelected(address: AddressSuggestion) {
        clearSession()
        viewModel.formatAddress(address)
    }

    companion object {
        const val ZERO = 0
    }
}
