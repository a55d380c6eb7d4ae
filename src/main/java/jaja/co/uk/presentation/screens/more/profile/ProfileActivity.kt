/*
 * Hosts the profile screens: it creates a SearchViewModel when content is set up and loads the
 * profile navigation graph once the nav controller is ready.
 */
package jaja.co.uk.presentation.screens.more.profile

import app.menu.ToolbarActivity
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search2.SearchViewModel

class ProfileActivity: ToolbarActivity() {
    private val sharedViewModel by viewModel<SearchViewModel>()

    override fun setUpContent() {
        // Forces creation of the shared view model.
        sharedViewModel
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.profile_graph)
    }
}
