package searchresult

import android.view.View
import jaja.co.uk.presentation.screens.smartsearch.smartSearch.searchResult.SearchResultFragment

/** The clear button beside the chosen range: drops the range and shows every result again. */
class ClearRecentSearchHandler(private val fragment: SearchResultFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.searchViewModel.clearRange()
    }
}
