/*
 * Shows text in a PopupWindow near a screen point and removes it on request. show builds a fresh
 * TooltipView and picks left or right alignment from the screen half the anchor lies in. It then
 * dismisses any held popup and shows the new one, storing it in popupWindow. showAsDropDown
 * converts an anchor view into coordinates for show. The copy listener reads copyEnabled when the
 * long click happens, so the flag can change after showing.
 */
package app.tooltip

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.ui.refresh.TooltipView
import jaja.asda.co.uk.R
import units.px

class TooltipPopup(private val context: Context) : ErrorDialog {

    private var popupWindow: PopupWindow? = null
    /**
     * Passed as the x offset to showAtLocation, so it sets the horizontal inset from whichever
     * screen edge the gravity picks.
     */
    private val verticalOffset = 16.px

    var copyEnabled = false

    override fun show(
        anchorX: Int,
        anchorY: Int,
        text: String
    ) {

        // Create the tooltip view
        val contentView = TooltipView(context, null).apply { this.text = text }
        // Measures the view at its natural, unconstrained size.
        contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        // Grab the screen metrics
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x
        // Example: on a 1080-pixel-wide screen, anchorX 400 is below 540 and gives START|TOP,
        // while anchorX 700 gives END|TOP, so the tooltip sits against the edge on the anchor's
        // side.
        val gravity = if (anchorX < screenWidth / 2) Gravity.START or Gravity.TOP else Gravity.END or Gravity.TOP
        contentView.invalidate()

        // Create the popup window
        dismiss()
        val popup = PopupWindow(context)
        popup.contentView = contentView
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.isOutsideTouchable = true
        popup.isTouchable = true
        popup.isAttachedInDecor = false
        popup.animationStyle = R.style.Tooltip

        // Show the popup
        val y = anchorY + 3.px
        // Falls back to the tooltip view itself when the context is not an Activity or has no
        // window.
        val parent = (context as? Activity)?.window?.decorView ?: contentView
        popup.showAtLocation(parent, gravity, verticalOffset, y)
        popupWindow = popup

        // Add a long click listener to copy the text
        contentView.setOnLongClickListener(TooltipCopyListener(this, contentView))
    }

    /** Shows [text] just below [anchor]. */
    fun showAsDropDown(anchor: View, text: String) {
        // Takes window-relative coordinates and moves y to the anchor's bottom edge; an anchor at
        // y 300 that is 48 high gives y 348.
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        show(location[0], location[1] + anchor.height, text)
    }

    override fun dismiss() {
        popupWindow?.apply {
            // Clearing the style before dismissing removes the popup without its exit animation.
            animationStyle = 0 // Disable the animation
            dismiss()
        }
    }
}
