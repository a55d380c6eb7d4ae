/*
 * Passes the search field's text to the header fragment's view model after every edit. The other
 * two watcher callbacks do nothing.
 */
package faqheader

import android.text.Editable
import android.text.TextWatcher
import jaja.co.uk.presentation.screens.faq.search.header.FaqSearchHeaderFragment

/** Searches the FAQ for the text as it is typed. */
class FaqSearchEditWatcher(private val fragment: FaqSearchHeaderFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is sent as an empty query rather than skipped.
        fragment.viewModel.submitSearch(s?.toString().orEmpty(), false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
