package app.form

import android.view.View
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsFragment

/**
 * EnterCardDetails-specific: dismisses the fragment's dialog whenever the
 * view is scrolled.
 */
class ScrollDismissListener(
    val fragment: EnterCardDetailsFragment,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Runs on every scroll callback, so dismiss is called many times during a single scroll.
        fragment.loadingDialog.dismiss()
    }
}
