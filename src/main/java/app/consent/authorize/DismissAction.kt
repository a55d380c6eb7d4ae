/*
 * Forwards to the fragment's onCancelClicked and adds no logic of its own.
 */
package app.consent.authorize

import jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize.AuthorizeBravoZaFragment

class DismissAction(private val fragment: AuthorizeBravoZaFragment) : () -> Unit{
    override fun invoke() {
        fragment.onCancelClicked()
    }
}
