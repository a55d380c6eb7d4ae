/*
 * Saves a chosen recent search after a short delay, stamped with the expiry provider's date, then
 * saves the replacement.
 */
package smartsearch

import jaja.co.uk.domain.entity.RecentSearch
import kotlinx.coroutines.delay

internal class ApplyRecentSearchAction(val viewModel: SmartSearchViewModel, private val search: RecentSearch, private val replacement: RecentSearch) {

    suspend operator fun invoke() {
        delay(100)
        // apply changes the passed object itself, so the caller's instance gets the new updatedAt
        // too.
        viewModel.recentSearchRepository.save(search.apply { updatedAt = viewModel.expiryProvider.getExpiryDate() })
        viewModel.recentSearchRepository.save(replacement)
    }

}
