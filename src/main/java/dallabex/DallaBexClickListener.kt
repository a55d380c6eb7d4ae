/*
 * Forwards a click on a legal document row to the listener with the holder's current document, and
 * does nothing when the holder has no document.
 */
package dallabex

import android.view.View
import jaja.co.uk.presentation.screens.more.dallaBex.DallaBexAdapter.LegalDocumentListener
import jaja.co.uk.presentation.screens.more.dallaBex.DallaBexAdapter.LegalViewHolder

class DallaBexClickListener(
    private val callback: LegalDocumentListener,
    private val owner: LegalViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.document?.let(callback::onDocumentClicked)
    }
}
