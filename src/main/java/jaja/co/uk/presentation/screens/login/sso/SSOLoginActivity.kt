/*
 * A toolbar activity that only installs the SSO login navigation graph once its navigation
 * controller is ready.
 */
package jaja.co.uk.presentation.screens.login.sso

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

class SSOLoginActivity : ToolbarActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.sso_login_graph)
    }
}
