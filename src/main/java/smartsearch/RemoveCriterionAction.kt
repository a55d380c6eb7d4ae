/*
 * Removes one criterion from the applied search through the repository and publishes the outcome
 * to the view model's criteria state.
 */
package smartsearch

import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion

internal class RemoveCriterionAction(
    private val viewModel: SmartSearchViewModel,
    private val search: RecentSearch,
    private val criterion: SearchCriterion
) {

    suspend operator fun invoke() {
        viewModel.recentSearchRepository.removeEntity(search, criterion)?.let { updatedSearch ->
            val valueHolder = ValueHolder<RecentSearch?>(updatedSearch)

            viewModel.criteriaFlow.value = valueHolder
        } ?: run {
            viewModel.foundLiveData.postValue(false)
            val valueHolder =
                ValueHolder<RecentSearch?>(null)

            viewModel.criteriaFlow.value = valueHolder
        }
    }

}
