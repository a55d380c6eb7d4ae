package app.form

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsFragment
import jaja.co.uk.presentation.common.widgets.input.IconTextInputLayout

/**
 * EnterCardDetails-specific: input-layout listener that shows the CVV /
 * expiration hint in the fragment's dialog at the given position.
 */
class CvvHintListener(
    val fragment: EnterCardDetailsFragment,
) : IconTextInputLayout.OnIconClickListener {
    override fun onIconClick(x: Int, y: Int) {
        // The icon-click coordinates position the hint inside the fragment's dialog.
        fragment.loadingDialog.showAt(
            x,
            y,
            fragment.resources.getString(
                R.string.card_details_cvv_expiration_hint,
            ),
        )
    }
}
