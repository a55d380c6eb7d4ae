/*
 * Hosts the add-cardholder flow. It resolves an AddCardholderViewModel from the Koin scope into
 * this activity's viewModelStore, and it loads add_cardholder_graph once the toolbar base class
 * hands over a NavController.
 */
package jaja.co.uk.presentation.screens.card.addnewcardholder

import android.os.Bundle
import app.menu.ToolbarActivity
import app.cardholder.AddCardholderViewModel
import jaja.asda.co.uk.R
import androidx.navigation.NavController
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class AddCardholderActivity : ToolbarActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this view model should only be read from one
     * thread; here that is the main thread that runs onCreate.
     */
    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: AddCardholderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AddCardholderViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.add_cardholder_graph)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates the view model before the activity itself is set up
        viewModelLazy
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
