package smartsearch2

import jaja.co.uk.domain.entity.SearchCriterion

/**
 * What the query header's rows report: the typed query and the criterion whose chip was removed.
 */
interface SearchInteractionListener {
    fun onQueryChanged(query: String)

    fun onSearchSelected(criterion: SearchCriterion)
}
