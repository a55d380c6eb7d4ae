/*
 * Shows the region chooser sheet over a Robolectric activity with two regions. It lays out the
 * list by hand, taps the second row, and checks both what the callback received and that the sheet
 * went away.
 */
package region

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phone.Region

/** The region chooser sheet: its rows, and a tap reporting the region with its flag. */
@RunWith(RobolectricTestRunner::class)
class RegionChooserDialogTest {

    @Test
    fun tappingARegionReportsItsFlagAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val chosen = mutableListOf<Pair<Int, Region>>()
        val dialog = RegionChooserDialog.newInstance(
            { flag, region -> chosen += flag to region },
            arrayOf(Region.ENGLAND, Region.IRELAND),
            Region.ENGLAND,
            false
        )
        dialog.show(activity.supportFragmentManager, "regions")
        // Idling the main looper lets the fragment transaction commit, so the sheet's view exists
        // before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvRegions)
        // Measuring and laying out by hand gives the RecyclerView a 1000×2000 box, so it binds its
        // rows and findViewHolderForAdapterPosition(1) is not null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        assertEquals(2, rows.adapter!!.itemCount)
        val ireland = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("+353", ireland.findViewById<TextView>(R.id.tvCountryCode).text.toString())
        ireland.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The callback gets the flag drawable paired with the tapped region, and isAdded being
        // false shows the tap also dismissed the sheet.
        assertEquals(listOf(R.drawable.ireland to Region.IRELAND), chosen)
        assertFalse(dialog.isAdded)
    }
}
