/*
 * Click callback that records the promo-selected analytics event and then starts
 * ManageCardActivity with an explicit intent built from the fragment's context.
 */
package app.home

import android.content.Intent
import app.promo.analytics.AchPromoSelectedEvent
import jaja.co.uk.presentation.screens.card.manage.ManageCardActivity
import jaja.co.uk.presentation.screens.home.BaseHomeFragment

class ManageCardAction(
  private val homeFragment: BaseHomeFragment
) : Function0<Unit> {
  override fun invoke() {
    homeFragment.homeViewModel.analyticsTracker.track(AchPromoSelectedEvent())
    homeFragment.startActivity(
      Intent(
        homeFragment.context,
        ManageCardActivity::class.java
      )
    )
  }
}
