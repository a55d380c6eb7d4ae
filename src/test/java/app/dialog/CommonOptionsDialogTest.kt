/*
 * Shows the dialog with a listener and two options in a bare AppCompat activity themed with the
 * app theme. It lays out the RecyclerView by hand, advances the main looper past the click
 * debounce, then clicks the row tagged option_1. The listener collects every value it receives, so
 * the single assertion checks both that the second option's value 5 came back and that nothing
 * else did.
 */
package app.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The options sheet (the app-security auto-lock choice): a tapped row reports its value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonOptionsDialogTest {
    @Test
    fun tappedOptionReportsItsValue() {
        val chosen = mutableListOf<Any?>()
        val dialog = CommonOptionsDialog.newInstance(object : CommonOptionsDialog.OptionSelectionListener {
            override fun onOptionSelected(option: Any?) { chosen += option }
            override fun onDismiss() = Unit
        }, "Lock after", listOf(OptionItem("1 minute", 1), OptionItem("5 minutes", 5)))
        // The theme is set before setup, so the activity and the dialog inflate with the app's
        // attributes.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        dialog.show(host.supportFragmentManager, "CommonOptionsDialog")
        // Idling the main looper runs the pending fragment transaction, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvOptions)
        // The rows are measured and laid out explicitly at a fixed width, so the RecyclerView
        // creates its children and findViewWithTag can reach them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        // The rows take clicks once the device has been up longer than their 500 ms debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows.findViewWithTag<View>("option_1").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(5), chosen)
    }
}
