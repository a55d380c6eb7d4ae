/*
 * Runs the offers refresh when the user pulls the list down, inside a coroutine tied to the
 * fragment's view.
 */
package pager

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.offers2.ProductOffersViewModel
import app.offers2.RefreshOffersAction
import jaja.co.uk.presentation.screens.offers.list.sections.ProductOffersFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Pull to refresh on the offers list: reloads the offers, then hides the spinner. */
class ProductOffersRefreshListener(
    private val fragment: ProductOffersFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = fragment.getViewModel<ProductOffersViewModel>()
        // The view lifecycle scope cancels the refresh if the fragment's view is destroyed
        // mid-load, so the work never outlives the views it updates.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            RefreshOffersAction(viewModel)()
        }
    }
}
