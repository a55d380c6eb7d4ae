/*
 * When the flat number field loses focus, runs the shared view model's search and passes the
 * result to its searchResult holder.
 */
package customeraddress

import android.view.View
import ui.view.update

/**
 * Triggers when the flat number input does lose focus
 */
class FlatFocusListener(fragment: ManualAddressFragment) : View.OnFocusChangeListener {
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
