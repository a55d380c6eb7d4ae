/*
 * Hosts the additional-cardholder flow: it reads a SytaTroParam from the launching intent, copies
 * its cards into the activity-scoped CardholdersViewModel and then attaches the navigation graph
 * whose fragments share that view model.
 */
package jaja.co.uk.presentation.screens.sytaTro

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import cardholders.CardholdersViewModel
import jaja.asda.co.uk.R
import app.menu.ToolbarActivity
import app.account.model.SytaTroParam
import org.koin.androidx.viewmodel.ext.android.viewModel

class SytaTroActivity : ToolbarActivity() {

    val viewModel: CardholdersViewModel by viewModel()

    /**
     * The cards are written before setGraph, so the start destination already has data when it
     * begins observing; API 33 and later use the class-typed getParcelableExtra overload, older
     * versions the untyped call with a safe cast.
     */
    override fun onNavControllerReady(navController: NavController) {
        (if (Build.VERSION.SDK_INT >= 33) intent?.getParcelableExtra(PARAM_ACH_DETAILS, SytaTroParam::class.java) else intent?.getParcelableExtra(
            PARAM_ACH_DETAILS
        ) as? SytaTroParam)?.cards?.let { viewModel.cards.value = it }
        navController.setGraph(R.navigation.graph_additional_cardholders)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Creates the view model before the activity sets up its content
        viewModel
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val PARAM_ACH_DETAILS = "paramAchDetails"
    }


}
