/*
 * Builds the timeline adapter from the ResultFactory that featureModule or secondFeatureModule
 * binds, lays it out in a RecyclerView of fixed size, and reads the bound row views. rows sets the
 * theme, attaches the adapter, loads the items and measures and lays out the list, so every row
 * has a view holder before the assertions. The first module's test covers transaction rows, a
 * pending credit, a reward activity with view type 3 and a click that reaches the listener. The
 * second shows the same reward as a plain activity with view type 2.
 */
package app.di.modules

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.money.DefaultAmountFormatter
import app.timeline2.TimelineEntity
import app.timeline2.TimelineEntity.EntryType
import app.ui.factory.ResultFactory
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timeline.TimelineAdapter
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone

/** The timeline list the Application's feature modules build: its rows, and the view type of reward activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureModuleTest {

    /**
     * Times are given in UTC so the parsed instants do not depend on the machine's zone.
     */
    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val day = LocalDate.of(2026, 3, 2)
    /**
     * Entities the adapter reports as clicked.
     */
    private val clicked = mutableListOf<TimelineEntity>()
    private val listener = object : TimelineAdapter.InteractionListener {
        override fun onItemClicked(item: TimelineEntity) { clicked += item }
        override fun onTooltipRequested(x: Int, y: Int) = Unit
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * flag takes "D" or "C"; pending switches the type code to "TRX_PENDING".
     */
    private fun transaction(flag: String, tags: List<String>, pending: Boolean = false) = AccountTransaction(
        1, 1, 1, AccountTransaction.Merchant("Corner Shop", null), null, 0, if (pending) "TRX_PENDING" else "TRX",
        "Corner Shop", null, "PURCHASE", flag, "GBP", "12.5", "GBP", "12.5", "GBP", "12.5", "****1234", 1, null,
        tags, null, 0.0, null, utc.parse("2026-03-02 14:05")!!, null, "P", null, 0.0, null
    )

    /**
     * A reward activity of type "R"; its last argument, 2.5, is shown as £2.50 in the first
     * module's body text.
     */
    private fun reward() = TimelineEntity(day, EntryType.ActivityType("R"),
        AccountActivity(7, 1, 1, 70, "Cashback added", "Earned on your shopping", utc.parse("2026-03-02 09:30")!!, "R", null, null, 2.5))

    private fun rows(factory: ResultFactory, items: List<TimelineEntity>): Pair<TimelineAdapter, RecyclerView> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app theme is set before any row view is inflated from this context.
        context.setTheme(R.style.AppTheme)
        val adapter = factory.create(listener, DefaultAmountFormatter(), false)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        // The FrameLayout parent gives the list layout params of 1080 by 4000.
        FrameLayout(context).addView(list, 1080, 4000)
        adapter.updateItems(items.toMutableList())
        // A fixed 1080 by 4000 measure and layout bind every row, so
        // findViewHolderForAdapterPosition finds each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return adapter to list
    }

    /**
     * Throws if the row at position was not laid out.
     */
    private fun RecyclerView.text(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun featureModuleShowsTransactionRowsAndRewardActivities() {
        startKoin { modules(featureModule) }
        val factory = GlobalContext.get().get<ResultFactory>()
        val (adapter, list) = rows(factory, listOf(
            TimelineEntity(day, EntryType.WorkoutType, transaction("D", listOf("food", "uk"))),
            TimelineEntity(day, EntryType.WorkoutType, transaction("C", emptyList(), pending = true)),
            reward()
        ))

        // All three rows are laid out.
        assertEquals(3, list.childCount)
        assertEquals("Corner Shop", list.text(0, R.id.tvMerchantName))
        // DefaultAmountFormatter turns "12.5" into £12.50.
        assertEquals("£12.50", list.text(0, R.id.tvTransactionAmount))
        // Each tag gets a # and the tags are joined with a space.
        assertEquals("#food #uk", list.text(0, R.id.tvTransactionTags))
        assertEquals("2:05 PM", list.text(0, R.id.tvTransactionTime))
        val pendingCredit = list.findViewHolderForAdapterPosition(1)!!.itemView
        // A pending credit with no tags hides the tags view and shows the pending divider.
        assertFalse(pendingCredit.findViewById<View>(R.id.tvTransactionTags).visibility == View.VISIBLE)
        assertEquals(View.VISIBLE, pendingCredit.findViewById<View>(R.id.pendingTrxDivider).visibility)
        // The last row hides its divider; the reward activity gets view type 3 with the amount in its body.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewDivider).visibility)
        assertEquals(3, adapter.getItemViewType(2))
        assertEquals("Cashback added", list.text(2, R.id.tvHeading))
        // The reward body is the cashback string filled with the formatted amount £2.50.
        assertEquals(context().getString(R.string.cashback_timeline_reward_body).format("£2.50"), list.text(2, R.id.tvBody))
        assertEquals("9:30 AM", list.text(2, R.id.tvTime))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // A freshly built reward() compares equal to the single clicked entity, so the listener
        // got that row's entity.
        assertEquals(reward(), clicked.single())
    }

    @Test
    fun secondFeatureModuleShowsRewardActivitiesAsPlainActivities() {
        startKoin { modules(secondFeatureModule) }
        // The factory type is inferred from rows' parameter.
        val (adapter, list) = rows(GlobalContext.get().get(), listOf(
            TimelineEntity(day, EntryType.PhotoType, transaction("D", emptyList())),
            reward()
        ))

        // Under this module the reward row has view type 2.
        assertEquals(2, adapter.getItemViewType(1))
        // The day header writes the day as day, full month and year.
        assertEquals("2 March 2026", list.text(0, R.id.tvTimelineDay))
        // The pending tooltip button is hidden for a non-pending transaction.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnPendingTooltip).visibility)
        assertEquals("Earned on your shopping", list.text(1, R.id.tvBody))
        // The plain activity row shows the body text without the annotation icon.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivAnnotation).visibility)
    }

    private fun context() = ApplicationProvider.getApplicationContext<Application>()
}
