/*
 * Builds the view binding for the request-card-block layout. It looks up the button group, the
 * icon and the message view in that order, each cast to a nullable type. A null from any lookup
 * skips straight to the throw at the end.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentRequestCardBlockEditPhoneNumberBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import app.ui.util.ViewUtils

// Binds the layout; the error names the first required view that is missing.
internal object RequestCardBlockEditPhoneNumberFragmentBinder : (View) -> FragmentRequestCardBlockEditPhoneNumberBinding{
    override fun invoke(root: View): FragmentRequestCardBlockEditPhoneNumberBinding {
        var id = R.id.btnGeneralAction
        // Before each lookup, id is set to the view being searched for, so the error names the
        // view that failed.
        val buttonGroup = ViewUtils.findNestedViewById(R.id.btnGeneralAction, root) as GeneralButtonGroupView?
        if (buttonGroup != null) {
            id = R.id.flContactSupportIcon
            // Unlike the activate-card-block layout, the icon here must be a FrameLayout; an
            // ImageView in this slot would throw ClassCastException.
            val flContactSupportIcon = ViewUtils.findNestedViewById(R.id.flContactSupportIcon, root) as FrameLayout?
            if (flContactSupportIcon != null) {
                id = R.id.tvContactSupportDetailsMessage
                val tvContactSupportDetailsMessage =
                    ViewUtils.findNestedViewById(R.id.tvContactSupportDetailsMessage, root) as NoPaddingTextView?
                if (tvContactSupportDetailsMessage != null) {
                    // The cast requires the layout root to be a ConstraintLayout.
                    return FragmentRequestCardBlockEditPhoneNumberBinding(root as ConstraintLayout, buttonGroup)
                }
            }
        }
        // For example, if only the message view is missing, id is tvContactSupportDetailsMessage
        // at this point.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
