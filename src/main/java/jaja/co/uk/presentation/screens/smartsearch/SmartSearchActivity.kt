/*
 * Hosts smart search, building its view model with a transaction id taken from the launching
 * intent's extras and running the search again when a new intent with an id arrives; back presses
 * go through finish, which plays a fade transition.
 */
package jaja.co.uk.presentation.screens.smartsearch

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.search4.SmartSearchActivityArgs
import search.SearchViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ActivitySmartSearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import smartsearch.SmartSearchViewModel
import app.document.ui.CommonActivity

class SmartSearchActivity : CommonActivity() {
    /**
     * Koin hands the id from the starting intent to the view model; it is null when that intent
     * has no extras.
     */
    private val searchViewModel: SmartSearchViewModel by viewModel { parametersOf(getTransactionId(intent)) }
    private val headerViewModel: SearchViewModel by viewModel()
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySmartSearchBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so the fade animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.fade_in_top, R.anim.fade_out_bottom)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun createLayoutView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Create both view models before the base class sets up the screen
        searchViewModel.apply {
            // Reading the delegated property is what triggers the lazy Koin lookup.
            headerViewModel
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        searchViewModel.apply {
            // An intent without extras or with a null id leaves the current search untouched.
            getTransactionId(intent)?.let { search(it) }
        }
    }

    private fun getTransactionId(intent: Intent?): String? {
        return intent?.extras?.run {
            SmartSearchActivityArgs.fromBundle(this).transactionId
        }
    }
}
