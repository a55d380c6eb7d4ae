/*
 * Routes LiveData error updates to one of three fragments by kind, and treats any kind other than
 * 0 or 1 as the password screen. On the view-PIN screen it stops listening to auth results and
 * reconfigures the passcode view with a config built from the auth_cvv and change_passcode_error
 * strings. On the address screen it navigates to manual entry. On the password screen it sets or
 * clears the confirm error and tints both end icons. Target and value are cast in each branch, so
 * a mismatched kind throws.
 */
package app.observers

import android.content.res.ColorStateList
import androidx.lifecycle.Observer
import colors.ColorHelper
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.card.viewPin.authorizeViewPin.AuthorizeViewPinFragment
import jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress.UpdateCustomerAddressFragment
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordFragment
import app.document.ui.BaseFragment

/**
 * Observer class created to handle certain live data updates of fragments
 * - kind: identify which fragment/observable we are dealing with
 * - target: fragment instance
 */
class FragmentErrorObserver(val target: BaseFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AuthorizeViewPinFragment
                value as Unit?
                fragment.authViewModel.authResult.removeObserver(fragment.stateObserver)
                // stateObserver is detached from authResult first, so later results no longer
                // reach it once the view has been reconfigured.
                fragment.binding.passcodeView.setConfig(
                    PasscodeView.PasscodeConfig(3, false, fragment.getString(R.string.auth_cvv), "",
                        fragment.getString(R.string.change_passcode_error), 1, true, 2),
                    true
                )
            }
            1 -> {
                val fragment =target as UpdateCustomerAddressFragment
                value as Unit?
                fragment.navigateTo(R.id.updateAddressManuallyAction)
            }
            else -> { (target as CreatePasswordFragment).also { fragment ->
                (value as Boolean).also { error ->
                    with(fragment.binding) {
                        if (error) {
                            // In the error state the email layout shows the confirm message, and
                            // both end icons take the error01 colour.
                            emailLayout.error = fragment.getString(R.string.create_password_confirm_error)
                            emailLayout.setEndIconTintList(
                                ColorStateList.valueOf(ColorHelper.Api23.getColor(fragment.requireContext(), R.color.error01)))
                            passwordLayout.setEndIconTintList(
                                ColorStateList.valueOf(ColorHelper.Api23.getColor(fragment.requireContext(), R.color.error01)))
                        }
                        else {
                            // Clearing the error restores icon01 on both icons. Only emailLayout
                            // carries a message, so passwordLayout's error text is not changed
                            // here.
                            emailLayout.error = null
                            emailLayout.setEndIconTintList(
                                ColorStateList.valueOf(ColorHelper.Api23.getColor(fragment.requireContext(), R.color.icon01)))
                            passwordLayout.setEndIconTintList(
                                ColorStateList.valueOf(ColorHelper.Api23.getColor(fragment.requireContext(), R.color.icon01)))
                        }
                    }
                }
            } }
        }
    }
}
