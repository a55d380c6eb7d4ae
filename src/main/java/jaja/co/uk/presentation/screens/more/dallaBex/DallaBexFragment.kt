/*
 * Screen that lists agreement documents from AgreementDocumentsViewModel and navigates on taps.
 * Each documentsFlow emission replaces the list's adapter with a new one over the emitted items.
 * Each combinedFlow boolean shows or hides a go-green banner, and its close icon is set to gone on
 * every emission. Tapping a document that has a URL navigates to the export destination with the
 * document and its type, and tapping the banner runs the go-green action.
 */
package jaja.co.uk.presentation.screens.more.dallaBex

import dallabex.AgreementDocumentsViewModel
import dallabex.ExportDocumentDirections
import android.view.View
import androidx.navigation.findNavController
import app.document.ui.BaseFragment
import app.ui.text.setVisible
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAgreementDocumentBinding
import jaja.co.uk.domain.entity.agreement.DallaBex
import org.koin.androidx.viewmodel.ext.android.viewModel

class DallaBexFragment :
    BaseFragment(),
    DallaBexAdapter.LegalDocumentListener,
    View.OnClickListener {
    private val binding: FragmentAgreementDocumentBinding by viewBinding(FragmentAgreementDocumentBinding::bind)

    private val viewModel: AgreementDocumentsViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_agreement_document

    override fun onViewReady() {
        binding.goGreen.root.setOnClickListener(this)
    }

    override fun onPostViewCreated() {
        viewModel.documentsFlow.observe(viewLifecycleOwner) {
            binding.rvLegal.adapter = DallaBexAdapter(this, it)
            binding.rvLegal.setMotionEventSplittingEnabled(false)
        }
        viewModel.combinedFlow.observe(viewLifecycleOwner) {
            binding.goGreen.root.setVisible(it)
            binding.goGreen.closeIcon.visibility = View.GONE
        }
    }

    override fun onDocumentClicked(document: DallaBex) = runDebounced {
        // Documents without a URL are ignored, so their rows do nothing when tapped.
        if (document.url == null) return@runDebounced
        view?.findNavController()?.navigate(ExportDocumentDirections(document, document.type))
    }

    override fun onClick(view: View?) = runDebounced {
        // The fragment listens only on the banner root, and the id check keeps any other view from
        // triggering the go-green navigation.
        if (view?.id == R.id.goGreen) {
            // Navigate from the fragment's own root view, not the clicked one
            this@DallaBexFragment.view?.findNavController()?.navigate(R.id.actionGoGreen)
        }
    }
}
