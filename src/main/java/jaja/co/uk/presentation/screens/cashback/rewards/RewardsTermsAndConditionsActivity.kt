/*
 * Hosts the rewards terms and conditions screen. When the navigation controller is ready, it reads
 * a PublicDocument from the launching intent, packs that document's url and content type with a
 * localized title into a Bundle, and starts the terms navigation graph with those arguments. Each
 * time fragments resume, it sends a terms-and-conditions analytics event through the view model's
 * repository.
 */
package jaja.co.uk.presentation.screens.cashback.rewards

import app.analytics3.AsdaPoundsTermsAndConditionsEvent as RewardsTermsAndConditionsEvent
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import app.document.intent.ChatViewModel
import app.document.intent.PublicDocumentExtras
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import app.menu.ToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RewardsTermsAndConditionsActivity : ToolbarActivity() {
    private val viewModel by viewModel<ChatViewModel>()

    override fun onNavControllerReady(navController: NavController) {
        val publicDocument =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PublicDocumentExtras.getPublicDocument(intent) as PublicDocument?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<PublicDocument>("publicDocument")
            } ?: return

        val args =
            Bundle().apply {
                putString("public_document_title", getString(R.string.terms_and_conditions_title))
                putString("public_document_url", publicDocument.url)
                putString("document_type", publicDocument.contentType)
            }
        navController.setGraph(R.navigation.graph_cashnback_terms, args)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.repository.analytics.track(RewardsTermsAndConditionsEvent())
    }
}
