package customeraddress

import android.view.View
import ui.view.update

/**
 * Triggers when an address line #1 does lose focus
 */
class AddressFocusListener(fragment: ManualAddressFragment) : View.OnFocusChangeListener {
    private val fragment: ManualAddressFragment = fragment
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Gaining focus does nothing; only losing it starts a search.
        if (!hasFocus) {
            val model = fragment.viewModel
            val result = model.search()
            model.searchResult.update(result)
        }
    }
}
