/*
 * Empties the query text field, if the adapter has registered one, and resets the search state
 * held in the view model.
 */
package smartsearch2

import android.view.View
import jaja.co.uk.presentation.screens.smartsearch.smartSearchHeader.SmartSearchHeaderFragment
import kotlinx.coroutines.launch
import smartsearch.ValueHolder

class ClearQueryClick(private val fragment: SmartSearchHeaderFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        with(fragment.adapter) {
            queryHolder?.apply {
                with(queryInput) {
                    text?.apply {
                        if (length>0) text?.clear()
                    }
                }
            }
        }
        with(fragment.viewModel) {
            // resetSearch is launched on mainScope rather than awaited, so this handler does not
            // wait for it before setting the values below.
            mainScope.launch { resetSearch() }
            criteriaFlow.value = ValueHolder(null)
            foundLiveData.postValue(false)
            criteriaFlow.value = ValueHolder(null)
        }
    }
}
