/*
 * Hosts the FAQ search screen. The activity inflates its layout through view binding and creates
 * the view model that its fragments share. It closes with a fade animation whether it is finished
 * directly or by a back press.
 */
package jaja.co.uk.presentation.screens.faq.search

import android.os.Bundle
import android.view.View
import app.document.ui.CommonActivity
import faqsearch.FaqSearchViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.ActivityFaqSearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqSearchActivity : CommonActivity() {
    private val viewModel by viewModel<FaqSearchViewModel>()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFaqSearchBinding.inflate(layoutInflater) }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_top, R.anim.fade_out_bottom)
    }

    /**
     * Back goes through finish so that the same exit animation plays.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolve the shared view model before the fragments attach to it
        viewModel
        super.onCreate(savedInstanceState)
    }

    override fun createLayoutView(): View = binding.root
}
