/*
 * Launches collection of the IdvNotVerifiedBannerCollector in the banner view model's scope. run
 * returns right after launching, and the job belongs to that view model's scope, not the caller's.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.main.IdvNotVerifiedBannerCollector
import jaja.co.uk.presentation.screens.home.BaseHomeFragment
import kotlinx.coroutines.launch

class IdvBannerCoroutine(
  private val homeFragment: BaseHomeFragment
) {
  suspend fun run() {
    homeFragment.bannerViewModelDelegate.value.run {
      viewModelScope.launch {
        IdvNotVerifiedBannerCollector(this@run).collect()
      }
    }
  }
}
