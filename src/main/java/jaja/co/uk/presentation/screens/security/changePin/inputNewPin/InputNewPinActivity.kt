package jaja.co.uk.presentation.screens.security.changePin.inputNewPin

import app.menu.ToolbarActivity

import jaja.asda.co.uk.R

import l4.j_2

class InputNewPinActivity : ToolbarActivity() {

    /**
     * The screen's whole flow comes from input_new_pin_graph.
     */
    override fun onNavControllerReady(navController: j_2) {
        navController.w(R.navigation.input_new_pin_graph)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
