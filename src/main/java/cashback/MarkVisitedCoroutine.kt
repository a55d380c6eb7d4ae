/*
 * Coroutine body that sets cashbackTabVisited to true through the settings repository, the flag
 * BadgeFlow checks to hide the badge.
 */
package cashback

import kotlinx.coroutines.CoroutineScope

class MarkVisitedCoroutine(private val viewModel: CashbackAvailabilityViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.settingsUpdater.updateSettings { it.cashbackTabVisited = true }
    }
}
