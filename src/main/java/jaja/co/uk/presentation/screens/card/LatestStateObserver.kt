/*
 * Uses collectLatest, so each new banner list cancels the still-running CardBannersCoroutine work
 * for the previous list.
 */
package jaja.co.uk.presentation.screens.card

import app.card3.CardBannersCoroutine
import kotlinx.coroutines.flow.collectLatest

class LatestStateObserver(private val fragment: CardFragment) {
    suspend fun observe() {
        fragment.bannerViewModel.bannerList.collectLatest(CardBannersCoroutine(fragment))
    }
}
