package jaja.co.uk.presentation.screens.onBoarding

import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences

/** Fragment result key of the web journey's end: true when the journey completed the application. */
const val ACTION_NBO_FINISHED = "ACTION_NBO_FINISHED"

/** The PIN type the page expects for the card PIN chosen on the native PIN screen. */
const val PIN_CODE_TYPE_PIN = "PIN"

/**
 * The PIN screen's answer is already in the form the page takes (encrypted with the app's public
 * key by the PIN screen), so it is handed on as it is.
 */
inline fun String.unscramble(block: (String) -> Unit) = block(this)

/** The toolbar's log-out: before an account exists there is no session to end, so the journey's screen closes. */
fun BaseFragment.logOut() {
    requireActivity().finish()
}

/** The toolbar's help: the help screen without live chat, as from the onboarding chat. */
fun BaseFragment.gotoHelp() {
    HelpActivity.start(requireContext(), HelpPreferences(false, true))
}

/** The journey timed out; isForgotten tells whether its progress is lost. OK closes the screen. */
fun BaseFragment.showJourneyTimeoutDialog(isForgotten: Boolean) {
    getDialogsManager().showSimpleDialog(
        getString(R.string.start_on_boarding_dialog_abort_title),
        getString(
            if (isForgotten) R.string.start_on_boarding_dialog_abort_message_progress_lost
            else R.string.start_on_boarding_dialog_abort_message_progress_saved
        ),
        getString(R.string.general_ok)
    ) { requireActivity().finish() }
}

/** The journey's session ended; OK closes the screen. */
fun BaseFragment.showUserLogoutDialog() {
    getDialogsManager().showSimpleDialog(
        null,
        getString(R.string.login_error_session_expired),
        getString(R.string.general_ok)
    ) { requireActivity().finish() }
}
