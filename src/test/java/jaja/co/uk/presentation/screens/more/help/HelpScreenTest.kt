/*
 * Opens help the way the more tab does: a bare activity calls HelpActivity.Launcher.start, and the
 * intent that call records is read back from that activity's shadow to build HelpActivity, so the
 * start has to come before the build. The test then lays out the support list by hand, checks its
 * rows against the string array, registers a handler for the dial intent, taps the first row's
 * phone and checks what was dialled.
 */
package jaja.co.uk.presentation.screens.more.help

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The help screen as the more tab opens it: the customer support lines, each one dialled on a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class HelpScreenTest {

    @After
    fun tearDown() {
        // Clears Koin's process-wide context, so the next test's application can start its own.
        stopKoin()
    }

    @Test
    fun helpListsTheSupportLinesAndDialsTheOneTapped() {
        val app = ApplicationProvider.getApplicationContext<JajaApplication>()
        val more = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HelpActivity.Launcher.start(more, HelpPreferences())
        val help = Robolectric.buildActivity(HelpActivity::class.java, shadowOf(more).nextStartedActivity).setup().get()
        // Runs the work posted to the main looper, so the list has its data before it is measured.
        shadowOf(Looper.getMainLooper()).idle()

        val lines = help.findViewById<RecyclerView>(R.id.rvSupport)
        // RecyclerView creates and binds view holders only during layout, and Robolectric draws no
        // frames. This manual measure and 1000 by 2000 layout are what make position 0 exist for
        // findViewHolderForAdapterPosition.
        lines.measure(0, 0)
        lines.layout(0, 0, 1000, 2000)
        val first = lines.findViewHolderForAdapterPosition(0)!!.itemView
        // One row for each entry of the customer support string array.
        assertEquals(app.resources.getStringArray(R.array.help_title_customer_support_array).size, lines.adapter!!.itemCount)
        assertEquals("Customer support", first.findViewById<TextView>(R.id.tvCustomerSupportTitle).text.toString())
        // Robolectric's package manager resolves no intents unless told to, so this gives the dial
        // intent a handler. Its tel: data must match the number the tap dials.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:0800 000 0000")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        )
        first.findViewById<TextView>(R.id.tvCustomerServicePhone).performClick()

        // nextStartedActivity pops one intent per call and returns null once none are left, so
        // this drains every intent help started. The filter keeps only the ACTION_DIAL ones.
        val started = generateSequence { shadowOf(help).nextStartedActivity }.toList()
        assertEquals(listOf("tel:0800 000 0000"), started.filter { it.action == Intent.ACTION_DIAL }.map { it.dataString })
    }
}
