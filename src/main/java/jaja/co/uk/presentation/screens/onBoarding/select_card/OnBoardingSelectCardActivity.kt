/*
 * Starts the card-selection flow by setting select_card_graph on the NavController once
 * ToolbarActivity reports that it is ready.
 */
package jaja.co.uk.presentation.screens.onBoarding.select_card

import jaja.asda.co.uk.R
import androidx.navigation.NavController
import app.menu.ToolbarActivity

class OnBoardingSelectCardActivity : ToolbarActivity() {
  override fun onNavControllerReady(navController: NavController) {
    navController.setGraph(R.navigation.select_card_graph)
  }
}
