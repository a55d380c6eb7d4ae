/*
 * Makes the link phrase inside the email description text clickable, so that tapping it opens the
 * phrase as a URL through OpenUrlAction.
 */
package jaja.co.uk.presentation.screens.login.dorveBex

import android.view.View
import app.ui.text.TextLinkHelper
import jaja.asda.co.uk.R
import dorvebex.DorveBexScreen
import dorvebex.OpenUrlAction

class DorveBexFragment : DorveBexScreen() {
    companion object {
        const val DEFAULT_ID = 0
    }

    override fun initViews() {
        // The same string is both the text that gets the span and the address handed to
        // OpenUrlAction.
        val clickableText = requireContext().getString(R.string.pending_agreement_email_description_link)
        TextLinkHelper.applyClickableSpans(
            requireView().findViewById(R.id.tvDescriptionEmail),
            arrayOf(Pair(clickableText, View.OnClickListener { OpenUrlAction(this, clickableText)() })),
            true
        )
    }
}
