/*
 * Handles the search key on the FAQ search field: it saves the applied search in the view model's
 * scope and hides the keyboard.
 */
package app.ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import faqsearch.FaqSearchViewModel
import jaja.co.uk.presentation.screens.faq.search.header.FaqSearchHeaderFragment
import kotlinx.coroutines.launch

class FaqSearchEditorActionListener(private val fragment: FaqSearchHeaderFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val viewModel = fragment.viewModel
            val searchData = viewModel.appliedSearch.value
            // Saves only a non-null search with a non-blank query, but the keyboard is hidden
            // either way.
            if (searchData != null && !searchData.search.query.isBlank()) {
                viewModel.mainScope.launch {
                    viewModel.saveSearch(searchData)
                }
            }
            fragment.hideKeyboard()
        }
        // False leaves the action marked as not handled.
        return false
    }
}
