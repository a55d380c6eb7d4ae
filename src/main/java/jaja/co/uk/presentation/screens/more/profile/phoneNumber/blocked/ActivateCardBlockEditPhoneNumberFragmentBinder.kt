/*
 * Builds the view binding for the activate-card-block layout. It looks up three views in turn
 * under the root and returns a binding made from the root and the button group. The variable id
 * always holds the ID of the lookup in progress.
 */
package jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentActivateCardBlockEditPhoneNumberBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import app.ui.util.ViewUtils

// Binds the layout; the error names the first required view that is missing.
internal object ActivateCardBlockEditPhoneNumberFragmentBinder : (View) -> FragmentActivateCardBlockEditPhoneNumberBinding{
    override fun invoke(root: View): FragmentActivateCardBlockEditPhoneNumberBinding {
        var id = R.id.btnGeneralAction
        val buttonGroup = ViewUtils.findNestedViewById(R.id.btnGeneralAction, root) as GeneralButtonGroupView?
        if (buttonGroup != null) {
            id = R.id.flContactSupportIcon
            // The icon is expected to be an ImageView, so a view of another type makes this cast
            // throw ClassCastException.
            val flContactSupportIcon = ViewUtils.findNestedViewById(R.id.flContactSupportIcon, root) as ImageView?
            if (flContactSupportIcon != null) {
                id = R.id.tvContactSupportDetailsMessage
                val tvContactSupportDetailsMessage =
                    ViewUtils.findNestedViewById(R.id.tvContactSupportDetailsMessage, root) as NoPaddingTextView?
                if (tvContactSupportDetailsMessage != null) {
                    // Only the root, which must be a ConstraintLayout, and the button group go
                    // into the binding; the icon and message lookups only check that those views
                    // exist.
                    return FragmentActivateCardBlockEditPhoneNumberBinding(root as ConstraintLayout, buttonGroup)
                }
            }
        }
        // For example, if the button group is found but the icon is not, id still holds
        // flContactSupportIcon, so that resource name is reported.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
