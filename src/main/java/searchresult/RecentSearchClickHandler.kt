package searchresult

import android.view.View
import jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult.SearchResultFragment

/** The range button of the results: opens the date-range picker for the applied search. */
class RecentSearchClickHandler(private val fragment: SearchResultFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.searchViewModel.openRangePicker()
    }
}
