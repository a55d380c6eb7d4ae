/*
 * Wraps opening the help screen, with live chat on and the lost-or-stolen contact screen set, as a
 * no-argument function tied to the incorrect-address fragment's activity.
 */
package app.fendenia

import analytics.ContactSupportScreen
import jaja.co.uk.presentation.screens.card.fendeNia.contactSupport.FendeNiaIncorrectAddressFragment
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences

class OpenAddressHelpAction(private val fragment: FendeNiaIncorrectAddressFragment):()->Unit {
    override fun invoke() {
        HelpActivity.start(fragment.requireActivity(), HelpPreferences(showLiveChat = true, false, contactSupportScreen = ContactSupportScreen.LOST_OR_STOLEN))
    }
}
