/*
 * Runs BalanceTransferActivity end to end against BackendClients: each test logs a customer in
 * from its own realm, then moves through the navigation graph by clicks, waiting on each step with
 * idleUntil. The first test picks the first offer, adds one card through the add-value form,
 * confirms, and compares the customer's balance before and after. The second opens the information
 * page and follows the clickable span in its sixth row. tearDown stops Koin and closes the
 * clients, so the next test starts from scratch.
 */
package jaja.co.uk.presentation.screens.balanceTransfer

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.balancetransfer.confirmation.SubmitBalanceTransferAction
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.balanceTransfer.confirmation.ConfirmBalanceTransferFragment
import jaja.co.uk.presentation.screens.balanceTransfer.addValue.BalanceTransferAddValueFragment
import jaja.co.uk.presentation.screens.terms.TermsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Balance transfer: the back end's offer is chosen, and a transfer confirmed under it goes onto the balance with the offer's fee; the offers' information link opens the information page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceTransferActivityTest {

    /**
     * One BackendClients per test instance; the test reads its back-end state directly to get the
     * expected balance.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is global, so it has to be stopped before the next test starts it again.
        stopKoin()
        clients.close()
    }

    @Test
    fun aTransferUnderTheOfferRaisesTheBalance() {
        clients.startLoggedIn("balance-transfer-test.realm")
        // customer is the back end's live object: its balance is read again at the end, after the
        // transfer has been applied.
        val customer = clients.backend.state.customer
        val balance = customer.balance
        val activity = Robolectric.buildActivity(BalanceTransferActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val offers = navHost.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.rvBalanceTransferOffers)
        // Offers load asynchronously; position 0 has a view holder only once the list has been
        // bound.
        clients.idleUntil { offers.findViewHolderForAdapterPosition(0) != null }
        // The rows take clicks once the device has been up longer than their debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        offers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.balanceTransferFragment }
        // The add-card row opens the form, whose card is added to the transfers.
        val cards = activity.findViewById<RecyclerView>(R.id.rvBalanceTransferCards)
        clients.idleUntil { (cards.adapter?.itemCount ?: 0) > 0 }
        // The cards list is measured and laid out by hand so its rows get view holders; without a
        // layout pass, findViewHolderForAdapterPosition finds none.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        cards.layout(0, 0, 1000, 4000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (0 until cards.adapter!!.itemCount).firstNotNullOf { cards.findViewHolderForAdapterPosition(it)?.takeIf { h -> h.itemViewType == 1 } }.itemView.performClick()
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is BalanceTransferAddValueFragment }
        val form = navHost.childFragmentManager.fragments.single() as BalanceTransferAddValueFragment
        form.binding.etCardHolder.setText("A Morgan")
        form.binding.etCardNumber.setText("4111111111111111")
        // The amount is typed as pence, so 10000 enters 100.00.
        form.binding.amountInput.setText("10000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.binding.primaryButton.viewBinding.primaryButton.performClick()
        // Saving the form returns to the transfers screen.
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.balanceTransferFragment }
        // Goes to confirmation by its navigation action rather than by a button.
        navHost.navController.navigate(R.id.actionBalanceTransferConfirm)
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is ConfirmBalanceTransferFragment }
        val confirm = navHost.childFragmentManager.fragments.single() as ConfirmBalanceTransferFragment
        // Waits until the confirm screen's view model holds exactly the one transfer added above
        // before submitting.
        clients.idleUntil { confirm.transferViewModel.state.value?.values?.size == 1 }
        SubmitBalanceTransferAction(confirm).invoke()
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.balanceTransferSuccessFragment }

        // 10000 pence gives 100.00 moved onto the balance, and the other 3.00 is the chosen
        // offer's fee, so the balance rises by 103 (to within 0.001).
        assertEquals(balance + 103.0, customer.balance, 0.001)
    }

    @Test
    fun theInformationLinkOpensTheInformationPageAndItsTermsLink() {
        clients.startLoggedIn("balance-transfer-information-test.realm")
        val activity = Robolectric.buildActivity(BalanceTransferActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The link takes taps once the device has been up longer than its debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.btnBalanceTransferInformation).performClick()
        clients.idleUntil { navHost.navController.currentDestination?.id == R.id.balanceTransferInformationFragment }
        val bullets = activity.findViewById<RecyclerView>(R.id.rvBalanceTransferInformation)
        // Waits for the sixth row, since rows 0 and 5 are both read below.
        clients.idleUntil { bullets.findViewHolderForAdapterPosition(5) != null }
        assertEquals(activity.getString(R.string.balance_transfer_information_text_1),
            bullets.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The terms row must hold exactly one ClickableSpan. Calling its onClick starts the next
        // activity, which the shadow records.
        val terms = bullets.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tvTitle)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single().onClick(terms)

        assertEquals(TermsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
