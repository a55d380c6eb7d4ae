/*
 * Runs one of several screen actions on target, chosen by kind: syncing a text field delegate with
 * its popup state, scrolling a debit amount form, opening help, or reporting an onboarding choice.
 * Kind 1 has no branch of its own, so it lands in else, like any other unlisted value, and expects
 * a StartOnBoardingChatFragment.
 */
package app.actions3

import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.p_2
import com.google.android.material.timepicker.b_2
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment
import jaja.co.uk.presentation.screens.onBoarding.startOnBoarding.StartOnBoardingChatFragment
import app.provisioning.DirectDebitAmountOptionFragment
import dorvebex.DorveBexScreen
import java.io.File

class UiActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as PendingQueue
                // This path always fails.
                throw NullPointerException()
            }
            2 -> {
                val delegate = target as p_2
                // The popup state is read once, so the value passed to t is the same one stored in
                // m.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            3 -> (target as b_2).o()
            4 -> d70.f_2.b0(target as File)
            5 -> {
                val fragment = target as DirectDebitAmountOptionFragment
                // Scroll so the focused input stays in view.
                if (fragment.isAdded && fragment.binding.inputField.isFocused) {
                    // Scrolls the setup scroll view to the input container's top offset.
                    i0.a_2.q(fragment.binding.svDebitSetup, fragment.binding.inputContainer.top)
                }
            }
            6 -> {
                val activity: FragmentActivity = (target as DorveBexScreen).requireActivity()
                HelpActivity.start(activity, HelpPreferences())
            }
            7 -> {
                val fragment = target as OnBoardingFragment
                val option: OnBoardingCardOption = fragment.uiState.selectedOption
                fragment.optionListener.onOptionSelected(option)
                // The activity finishes only after the listener has received the selected option.
                fragment.requireActivity().finish()
            }
            else -> {
                val fragment = target as StartOnBoardingChatFragment
                // Passes false and true to HelpPreferences, unlike kind 6, which uses the
                // defaults.
                HelpActivity.start(fragment.requireContext(), HelpPreferences(false, true))
            }
        }
    }
}
