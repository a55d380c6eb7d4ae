/*
 * When the region chooser is shown with showSupport on, adds a customer-support footer at the
 * bottom of the bottom sheet's container. Once the footer has been measured, it sets the
 * coordinator's bottom margin to the footer's height. It fills the footer text with the support
 * phone number and turns numbers matching the pattern into dialer links. With showSupport off,
 * showing the dialog changes nothing.
 */
package region

import accessibility.disableAccessibilityOverlap
import android.content.DialogInterface
import android.text.util.Linkify
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import jaja.asda.co.uk.R
import java.util.regex.Pattern

internal class CustomerSupportShowListener(
    private val owner: RegionChooserDialog,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        if (owner.showSupport) {
            // The dialog handed to onShow is cast to BottomSheetDialog, and a different dialog
            // type would throw here.
            val bottomSheetDialog = di as BottomSheetDialog

            val coordinatorLayout = bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.container)

            // The footer is inflated without a parent, so it has no layout params until they are
            // set below.
            val customerSupportView =
                dialog.layoutInflater.inflate(R.layout.customer_support_view, null)
            val layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM
            customerSupportView.layoutParams = layoutParams

            // The container must exist in the dialog; if it does not, this throws
            // NullPointerException.
            bottomSheet!!.addView(customerSupportView)

            // The footer's height is zero until it has been laid out, so the margin is set in a
            // posted step after layout.
            customerSupportView.post {
                // The sheet's content ends above the pinned footer.
                (coordinatorLayout!!.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = customerSupportView.height
                bottomSheet.requestLayout()
            }

            val contactSupportNumber = customerSupportView.findViewById<TextView>(R.id.tvCustomerSupport)
            val customerSupportFormattedText = String.format(
                owner.requireContext().getString(R.string.dialog_region_chooser_country_code_is_not_listed),
                owner.requireContext().getString(R.string.contact_support_phone_number)
            )
            contactSupportNumber.text = customerSupportFormattedText
            // Matches digit groups of four, three and four separated by single spaces, such as
            // 1234 567 8901. A number written with other spacing is not linked.
            val pattern = Pattern.compile("\\d{4} \\d{3} \\d{4}")
            Linkify.addLinks(contactSupportNumber, pattern, "tel://")
            contactSupportNumber.disableAccessibilityOverlap()
        }
    }

}
