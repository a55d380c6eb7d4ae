/*
 * Routes LiveData updates to one of three fragments by kind: it toggles the passcode view, leaves
 * the address confirmation screen, or marks the password field as errored for any kind other than
 * 0 or 1. Each branch casts target and value to the types it expects, so a mismatched pair throws
 * on the first update.
 */
package app.observers

import androidx.lifecycle.Observer
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.more.profile.customerAddress.addressConfirmation.AddressConfirmationFragment
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordFragment
import nav.navController
import app.document.ui.BaseFragment

/**
 * Observer class created to handle certain live data updates of fragments
 * - kind: identify which fragment/observable we are dealing with
 * - target: fragment instance
 */
class FragmentChangeObserver(val target: BaseFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as AuthorizeViewPinFragment).updatePasscodeView(value as Boolean)
            1 -> {
                val fragment = target as AddressConfirmationFragment
                // The cast only checks that the value is Unit or null, because the update itself
                // is the signal.
                value as Unit?
                fragment.requireActivity()
                    .navController()
                    .popBackStack(R.id.personalDetailsFragment, true)
                // The back stack is popped up to and including personalDetailsFragment before the
                // confirmed-address action runs.
                fragment.navigateTo(R.id.actionAddressConfirmed)
            }
            else -> {
                val fragment = target as CreatePasswordFragment
                (value as Boolean).also { error ->
                    with(fragment.binding) {
                        if (error) {
                            passwordLayout.isErrorEnabled = true
                            // A non-null one-space error switches the layout to its error styling
                            // without showing visible text.
                            passwordLayout.error = " "
                        }
                        else {
                            passwordLayout.isErrorEnabled = false
                            passwordLayout.error = null
                        }
                    }
                }
            }
        }
    }
}
