package refresh

import app.banners2.BannerState

/**
 * Refreshes the home banners and returns the one to show.
 */
interface Refresher {
    suspend fun refresh(): BannerState
}
