/*
 * Opens HelpActivity from the declined-transaction fragment, with live chat and FAQ both hidden.
 */
package app.transaction.confirm

import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.transaction.confirmTransaction.TransactionDeclinedFragment

class OpenHelpLambda(private val fragment: TransactionDeclinedFragment) : Function0<Unit> {

    override fun invoke() {
        // requireContext throws IllegalStateException when the fragment is detached, so invoke
        // only while it is attached.
        HelpActivity.start(
            fragment.requireContext(), HelpPreferences(
                showLiveChat = false,
                showFaq = false
            )
        )
    }

}
