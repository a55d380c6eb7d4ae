/*
 * Goes from current address to the postcode search and then the confirmation screen inside
 * ProfileActivity, and checks what the local back end stored. Before each tap it waits with
 * clients.idleUntil for the nav host's only child fragment to be the next screen and for that
 * screen's data to load. A one-second idle then clears the click debounce. The suggestion comes
 * from the back end's address data, and the result is read field by field from the customer record
 * it keeps.
 */
package jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress

import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.profile.ProfileActivity
import jaja.co.uk.presentation.screens.more.profile.customerAddress.addressConfirmation.AddressConfirmationFragment
import jaja.co.uk.presentation.screens.more.profile.customerAddress.currentAddress.CurrentCustomerAddressFragment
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

/** The current address, then "new address": the address found by its postcode, picked and confirmed, is the one the back end stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCustomerAddressFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun addressFoundByPostcodeIsSavedAfterConfirmation() {
        clients.startLoggedIn("address-search-test.realm")
        val host = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Goes straight to current address, with current_customer_address_is_inactive_card passed
        // as false.
        navHost.navController.navigate(R.id.currentAddressAction, bundleOf("current_customer_address_is_inactive_card" to false))
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is CurrentCustomerAddressFragment }
        val current = navHost.childFragmentManager.fragments.single() as CurrentCustomerAddressFragment
        // Both must hold before the tap: the address loaded from the back end is shown, and
        // isEligible is true.
        clients.idleUntil { current.binding.vAddress.tvCurrentAddress.text.contains("LS1 1AA") && current.currentCustomerAddressViewModel.isEligible.value == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        current.binding.llNewAddress.performClick()
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is UpdateCustomerAddressFragment }
        val search = navHost.childFragmentManager.fragments.single() as UpdateCustomerAddressFragment

        // Typed in lower case, while the suggestion and the stored postcode below are in upper
        // case.
        search.binding.searchInput.setText("yo1 7hh")
        // Results arrive after the text changes, not at once, so the adapter is polled until it
        // has any item.
        clients.idleUntil { search.adapter.itemCount > 0 }
        // Exactly one suggestion is expected for that postcode.
        assertEquals(listOf("5 Mill Lane, York, YO1 7HH"), (0 until search.adapter.itemCount).map { search.adapter.items[it].getSuggestion() })
        // Calls the selection handler directly with the first item instead of tapping its row.
        search.onAddressSelected(search.adapter.items[0])

        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is AddressConfirmationFragment }
        val confirmation = navHost.childFragmentManager.fragments.single() as AddressConfirmationFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' click debounce
        confirmation.binding.btnGeneralAction.run { tapText(context.getString(R.string.general_button_confirm_address)) }
        val stored = clients.backend.state.customer
        // The save runs in the background. The postcode appearing in the stored map marks it done,
        // and then the other three fields are checked.
        clients.idleUntil { stored.address["addressPostCode"] == "YO1 7HH" }
        assertEquals(listOf("5", "Mill Lane", "York"), listOf("buildingNumber", "addressStreetName", "addressTown").map { stored.address[it] })
    }
}
