/*
 * Walks ProfileActivity from current address through the postcode search to manual entry, fills in
 * the address form, confirms it, and checks the four address fields the local back end stored.
 * Each screen is reached by waiting for the nav host's only child fragment to change type. A
 * one-second main-looper idle before each tap or read clears the click debounce and lets pending
 * work run. The save is awaited with an inline polling loop on the stored postcode before the
 * final assertion.
 */
package jaja.co.uk.presentation.screens.more.profile.customerAddress.updateManually

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import jaja.co.uk.presentation.screens.more.profile.customerAddress.currentAddress.CurrentCustomerAddressFragment
import jaja.co.uk.presentation.screens.more.profile.customerAddress.updateCustomerAddress.UpdateCustomerAddressFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AddressFormBindingBase
import config.BackendClients
import config.tapText
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.profile.ProfileActivity
import jaja.co.uk.presentation.screens.more.profile.customerAddress.addressConfirmation.AddressConfirmationFragment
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

/** Manual address entry from the profile graph: the typed address, confirmed, is the one the back end stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateManuallyFragmentTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun typedAddressIsSavedAfterConfirmation() {
        clients.startLoggedIn("manual-address-test.realm")
        val host = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Current address, "new address", then "Type manually" with nothing typed in the look-up.
        navHost.navController.navigate(R.id.currentAddressAction, bundleOf("current_customer_address_is_inactive_card" to false))
        // One condition covers both current address being shown and its isEligible being true. The
        // safe casts keep it false while another fragment is on screen.
        clients.idleUntil { (navHost.childFragmentManager.fragments.singleOrNull() as? CurrentCustomerAddressFragment)?.currentCustomerAddressViewModel?.isEligible?.value == true }
        // One shadow looper, reused for every debounce and settle idle below.
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofSeconds(1))
        (navHost.childFragmentManager.fragments.single() as CurrentCustomerAddressFragment).binding.llNewAddress.performClick()
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is UpdateCustomerAddressFragment }
        main.idleFor(Duration.ofSeconds(1))
        // The row is looked up from the activity rather than from a fragment binding, and tapped
        // with the search field still empty.
        host.findViewById<View>(R.id.llTypeManually).performClick()
        clients.idleUntil { navHost.childFragmentManager.fragments.singleOrNull() is UpdateManuallyFragment }
        main.idleFor(Duration.ofSeconds(1))

        // Cast to AddressFormBindingBase to reach the input fields and the primary button. The
        // cast fails if the form uses another binding.
        val form = (navHost.childFragmentManager.fragments.single() as UpdateManuallyFragment).binding as AddressFormBindingBase
        // Building number, street, town and postcode, as the form's fields hand them to the view model.
        form.addressLine1Input.setText("22")
        form.emailInput.setText("Park Row")
        form.countyInput.setText("Bristol")
        // Typed in lower case. The stored postcode checked below is in upper case.
        form.phoneInput.setText("bs1 5lt")
        main.idleFor(Duration.ofSeconds(1))
        form.primaryButton.run { tapText(context.getString(R.string.general_button_next)) }
        // This idle is what lets navigation reach confirmation, which is then read at once without
        // polling.
        main.idleFor(Duration.ofSeconds(1))

        val confirmation = navHost.childFragmentManager.fragments.single() as AddressConfirmationFragment
        confirmation.binding.btnGeneralAction.run { tapText(context.getString(R.string.general_button_confirm_address)) }
        val stored = clients.backend.state.customer
        // Polls up to 200 times, with 100 ms of looper time and 50 ms of real sleep each. Breaking
        // out early and running out both fall through to the assertion, which then shows what was
        // stored.
        for (attempt in 1..200) {
            main.idleFor(Duration.ofMillis(100))
            if (stored.address["addressPostCode"] == "BS1 5LT") break
            Thread.sleep(50)
        }
        // All four fields, postcode included, are compared as one list, so a failure shows the
        // whole stored address.
        assertEquals(listOf("22", "Park Row", "Bristol", "BS1 5LT"),
            listOf("buildingNumber", "addressStreetName", "addressTown", "addressPostCode").map { stored.address[it] })
    }
}
