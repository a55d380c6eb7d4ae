/*
 * Shows the terms screen. It writes the app version line, lists public documents from
 * TermsViewModel through a TermsAdapter, and opens the document screen when one is tapped. The
 * adapter is created in initViews and filled in onPostViewCreated, so initViews must run first.
 */
package jaja.co.uk.presentation.screens.terms

import android.os.Bundle
import androidx.lifecycle.Observer
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentTermsBinding
import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.common.viewBinding
import app.terms.TermsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.document.ui.BaseFragment

class TermsFragment : BaseFragment(), TermsAdapter.OnDocumentClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_terms
    }

    override fun initViews() {
        // The version name and code are passed as format arguments to the general_app_version
        // string.
        binding.tvVersionName.text = getString(
            R.string.general_app_version,
            "6.2.1",
            3053
        )
        // The fragment registers itself as the listener before any holder exists, because holders
        // copy the listener when they are created.
        adapter = TermsAdapter().apply {
            listener = this@TermsFragment
        }
        binding.rvDocuments.adapter = adapter
    }

    override fun onDocumentClick(document: PublicDocument) {
        runDebounced {
            // The document's name, url and content type are passed as string arguments under these
            // keys to the publicDocumentAction destination.
            val bundle = Bundle()
            bundle.putString("public_document_title", document.name)
            bundle.putString("public_document_url", document.url)
            bundle.putString("document_type", document.contentType)
            navigateTo(R.id.publicDocumentAction, bundle)
        }
    }

    override fun onPostViewCreated() {
        // Each emitted list replaces the adapter's items, and observation follows the view
        // lifecycle.
        viewModel.documents.observe(viewLifecycleOwner, Observer { resource: List<PublicDocument>? ->
            adapter.updateItems(resource!!)
        })
    }

    private val binding by viewBinding(FragmentTermsBinding::bind)
    private val viewModel by viewModel<TermsViewModel>()
    private lateinit var adapter: TermsAdapter
}
