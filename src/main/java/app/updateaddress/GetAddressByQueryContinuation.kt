/*
 * Runs one address search and turns its outcome into view model events. Loading is switched on,
 * the trimmed query is searched through invokeCall asking for SUGGESTION_COUNT results, and
 * loading is switched off on every path. A non-Success result posts noResultsEvent with null.
 */
package app.updateaddress

import app.result.Result
import ui.view.valueOrEmpty

internal class GetAddressByQueryContinuation(
    private val viewModel: UpdateCustomerAddressViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        viewModel.loading.postValue(true)
        when (val result = viewModel.invokeCall {
            viewModel.repository.searchAddress(
                query.trim(), SUGGESTION_COUNT
            )
        }
        ) {
            is Result.Success -> {
                viewModel.loading.postValue(false)

                with(viewModel) {
                    // Checked again after the search returns, since the field may have been
                    // cleared while waiting; the results are then dropped.
                    if (queryField.valueOrEmpty.isBlank()) {
                        queryEmptyEvent.postValue(Unit)
                        return@with
                    }
                    // An empty list posts noResultsEvent; any results replace suggestions.
                    if (result.value.results.isEmpty()) {
                        noResultsEvent.postValue(Unit)
                    } else {
                        suggestions.postValue(result.value.results)
                    }
                }
            }

            else -> {
                viewModel.loading.postValue(false)
                viewModel.noResultsEvent.postValue(null)
            }
        }
    }

    companion object {
        /** How many suggestions one look-up asks for. */
        const val SUGGESTION_COUNT = 10
    }
}
