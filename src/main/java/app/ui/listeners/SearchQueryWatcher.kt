/*
 * Shows the FAQ search clear-query button only while the field holds text, checking after every
 * change; the other two callbacks do nothing.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.ui.text.setVisible
import jaja.co.uk.presentation.screens.faq.search.header.FaqSearchHeaderFragment

class SearchQueryWatcher(private val fragment: FaqSearchHeaderFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val btn = fragment.binding.btnClearQuery
        btn.setVisible(s != null && s.isNotEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
