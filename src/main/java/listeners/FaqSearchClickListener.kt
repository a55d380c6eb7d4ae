/*
 * Handles a click in the FAQ search header by acting on the fragment's query field.
 */
package listeners

import android.view.View
import jaja.co.uk.presentation.screens.faq.search.header.FaqSearchHeaderFragment

/** Clears the typed FAQ query. */
class FaqSearchClickListener(private val fragment: FaqSearchHeaderFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.etQueryInput.setText("")
    }
}
