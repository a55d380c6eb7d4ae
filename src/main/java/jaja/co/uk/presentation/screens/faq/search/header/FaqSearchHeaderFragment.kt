/*
 * Builds the header of the FAQ search screen, which holds the query input, a clear button and a
 * back button. It reads the view model shared with its activity, mirrors the applied search into
 * the input, and hands this fragment to each input listener.
 */
package jaja.co.uk.presentation.screens.faq.search.header

import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import faqheader.FaqSearchEditWatcher
import app.ui.listeners.FaqSearchEditorActionListener
import app.ui.listeners.SearchQueryWatcher

import faqsearch.FaqSearchViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentFaqSearchHeaderBinding
import listeners.FaqSearchClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FaqSearchHeaderFragment : BaseFragment() {
    val viewModel by sharedViewModel<FaqSearchViewModel>()
    val binding by viewBinding(FragmentFaqSearchHeaderBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_faq_search_header

    override fun onPostViewCreated() {
        // A null search empties the input. A recent search fills the input with its query and puts
        // the cursor after the last character, for example at index 5 for "hello". Any other
        // search leaves the typed text untouched.
        viewModel.appliedSearchLive.observe(viewLifecycleOwner) { appliedSearch ->
            if (appliedSearch == null) {
                binding.etQueryInput.setText("")
            } else if (appliedSearch.isRecent) {
                appliedSearch.search.run {
                    binding.etQueryInput.setText(query)
                    binding.etQueryInput.setSelection(query.length)
                    // Posting to the input's queue makes the focus request run after the current
                    // setText and setSelection pass.
                    binding.etQueryInput.post { scheduleFocusRequest(binding.etQueryInput) }
                }
            }
        }
    }

    override fun initViews() {
        scheduleFocusRequest(binding.etQueryInput)
    }

    override fun onViewReady() {
        with(binding) {
            etQueryInput.addTextChangedListener(FaqSearchEditWatcher(this@FaqSearchHeaderFragment))
            etQueryInput.setOnEditorActionListener(FaqSearchEditorActionListener(this@FaqSearchHeaderFragment))
            etQueryInput.addTextChangedListener(SearchQueryWatcher(this@FaqSearchHeaderFragment))
            btnClearQuery.setOnClickListener(FaqSearchClickListener(this@FaqSearchHeaderFragment))
            // The back button hands off to the host activity's back handling, and does nothing
            // once the fragment is detached and activity is null.
            btnPrimary.setOnClickListener { activity?.onBackPressed() }
        }
    }
}
