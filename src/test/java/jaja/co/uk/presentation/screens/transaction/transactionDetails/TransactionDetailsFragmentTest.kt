/*
 * Drives the transaction screen end to end under Robolectric, against a back end held in memory by
 * BackendClients, and checks the results both on screen and in that back end's state. Each test
 * calls open, which logs in with a named local store, runs one refresh and then launches
 * TransactionActivity for the first transaction with a positive amount. The helpers share that
 * activity: screen and shown read the navigation host's current fragment, and waitFor passes each
 * condition to clients.idleUntil. tearDown stops Koin and closes the clients, so every test starts
 * from a fresh dependency graph.
 */
package jaja.co.uk.presentation.screens.transaction.transactionDetails

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.money.AmountFormatter
import config.BackendClients
import config.tapText
import domain.sync.Refresher
import app.transaction.RecordRepository
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView
import jaja.co.uk.presentation.screens.transaction.TransactionActivity
import jaja.co.uk.presentation.screens.transaction.transactionDetails.exportReceipt.ExportTransactionReceiptFragment
import jaja.co.uk.presentation.screens.transaction.transactionTags.TransactionTagsFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A transaction the back end holds, opened in the transaction screen after log-in and timeline sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionDetailsFragmentTest {

    private val clients = BackendClients()
    /**
     * Resolved on first use, which is inside open, after log-in. first throws
     * NoSuchElementException if no transaction has a positive amount. The asserts read tags and
     * receipts from this object after the app has saved them, so it has to be the back end's own
     * record.
     */
    private val transaction by lazy { clients.backend.state.customer.transactions.first { it.amount > 0 } }

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    /**
     * The order matters: the refresh fills the local store before the activity starts, so the
     * screen can find the transaction by id. Passing a different realm name gives a separate local
     * store.
     */
    private fun open(realm: String = "transaction-details-test.realm"): TransactionActivity {
        clients.startLoggedIn(realm)
        runBlocking { GlobalContext.get().get<Refresher>().refresh() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The extra is the back end id with an "f:" prefix, the same form of id that
        // RecordRepository.update takes in the reload test.
        val intent = Intent(app, TransactionActivity::class.java).putExtra("transactionId", "f:${transaction.id}")
        return Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
    }

    /**
     * single throws unless the navigation host holds exactly one child fragment, so this is called
     * only once a destination has settled.
     */
    private fun TransactionActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.single()

    private fun waitFor(done: () -> Boolean) = clients.idleUntil(done = done)

    /** A picture handed in once the add-receipt button is enabled, as the picker can only be opened then. */
    private fun TransactionActivity.addReceiptPicture() {
        // The picture is handed straight to the fragment through onPictureReady, so no picker
        // activity is involved; the 40x30 bitmap is written to the cache directory as a JPEG at
        // quality 90.
        waitFor { findViewById<android.view.View>(R.id.btnAddReceipt).isEnabled }
        val picture = File(cacheDir, "receipt.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        (screen() as TransactionDetailsFragment).onPictureReady(picture)
    }

    @Test
    fun showsTheTransactionTheBackEndHolds() {
        // The header may still be empty when the activity returns, so the test waits for text
        // before comparing.
        val details = open().screen() as TransactionDetailsFragment
        val header = details.requireView().findViewById<android.widget.TextView>(R.id.tvMerchantName)
        waitFor { header.text.isNotEmpty() }

        assertEquals(transaction.merchant, header.text.toString())
        // The expected amount comes from the app's own AmountFormatter with GBP, so the check does
        // not depend on its formatting rules.
        val amount = GlobalContext.get().get<AmountFormatter>().format(value = transaction.amount, currency = "GBP")
        assertEquals(amount, details.requireView().findViewById<android.widget.TextView>(R.id.tvTransactionAmount).text.toString())
    }

    @Test
    fun aTagAddedIsSavedOnTheBackEndAndShownOnTheDetails() {
        val activity = open()
        // Runs a second of posted and delayed main-looper work before the button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.btnAddTags).performClick()
        // inputField is checked as well as the fragment type, because the tags fragment is shown
        // before its input is ready.
        waitFor { activity.screen() is TransactionTagsFragment && (activity.screen() as TransactionTagsFragment).inputField != null }
        val tags = activity.screen() as TransactionTagsFragment

        // The trailing space is entered on purpose; the assert below expects the saved tag to be
        // "Lunch".
        tags.inputField!!.setText("Lunch ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tags.requireView().findViewById<GeneralButtonGroupView>(R.id.btnGeneralAction).run { tapText(context.getString(R.string.general_button_save)) }
        // Saving goes back to the details, and the tag list then fills as it loads, so two
        // separate waits are needed.
        waitFor { activity.screen() is TransactionDetailsFragment }
        val myTags = activity.findViewById<RecyclerView>(R.id.rvMyTags)
        waitFor { (myTags.adapter?.itemCount ?: 0) > 0 }

        assertEquals(listOf("Lunch"), transaction.tags)
        assertEquals(1, myTags.adapter!!.itemCount)
    }

    @Test
    fun aReceiptPictureIsUploadedAndListed() {
        val activity = open()
        activity.addReceiptPicture()
        val receipts = activity.findViewById<RecyclerView>(R.id.rvReceipts)
        waitFor { (receipts.adapter?.itemCount ?: 0) > 0 }

        assertEquals(1, transaction.receipts.size)
        assertEquals(1, receipts.adapter!!.itemCount)

        // The listed receipt, once loaded, opens its preview; the preview's Close returns to the details.
        fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        // A RecyclerView creates view holders only during layout; with a 1080x1920 layout,
        // findViewHolderForAdapterPosition(0) returns a row instead of null.
        receipts.measure(0, 0)
        receipts.layout(0, 0, 1080, 1920)
        // The click is repeated inside the wait, because a click made before the receipt has
        // loaded does not open the preview.
        waitFor { receipts.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); shown() is ExportTransactionReceiptFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.window.decorView.tapText(activity.getString(R.string.close))
        waitFor { shown() is TransactionDetailsFragment }
    }

    /** A tag and a receipt added on one log-in show again on the next, read into a fresh local store. */
    @Test
    fun aTagAndAReceiptAddedShowAgainAfterReload() {
        val activity = open()
        activity.addReceiptPicture()
        // The tag is saved through the repository rather than the tags screen; the wait below
        // holds until the receipt upload has reached the back end.
        runBlocking { GlobalContext.get().get<RecordRepository>().update("f:${transaction.id}", listOf("Lunch")) }
        waitFor { transaction.receipts.isNotEmpty() }
        activity.finish()
        // With the activity finished and Koin stopped, open can log in again with a new graph and
        // a new local store, so both lists can only refill from the back end.
        stopKoin()

        val reloaded = open("transaction-details-reload.realm")
        val myTags = reloaded.findViewById<RecyclerView>(R.id.rvMyTags)
        val receipts = reloaded.findViewById<RecyclerView>(R.id.rvReceipts)
        waitFor { (myTags.adapter?.itemCount ?: 0) > 0 && (receipts.adapter?.itemCount ?: 0) > 0 }

        assertEquals(1, myTags.adapter!!.itemCount)
        assertEquals(1, receipts.adapter!!.itemCount)
    }

    /** A listed receipt is shared as a file; its delete button then removes it from the back end and the list. */
    @Test
    fun aReceiptIsSharedThenDeleted() {
        val activity = open()
        activity.addReceiptPicture()
        val receipts = activity.findViewById<RecyclerView>(R.id.rvReceipts)
        waitFor { (receipts.adapter?.itemCount ?: 0) > 0 }

        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.btnExport).performClick()
        var chooser: Intent? = null
        // generateSequence takes started activities one by one until none remain, and firstOrNull
        // keeps the chooser; non-chooser intents taken on the way are dropped.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // One receipt was added, so the send intent carries exactly one stream URI.
        assertEquals(1, share.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)

        receipts.measure(0, 0)
        receipts.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The delete button sits inside the first row, so the list has to be laid out before the
        // button can be found.
        receipts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnDeleteAttachment).performClick()
        waitFor { transaction.receipts.isEmpty() && receipts.adapter!!.itemCount == 0 }

        assertEquals(0, transaction.receipts.size)
        assertEquals(0, receipts.adapter!!.itemCount)
    }
}
