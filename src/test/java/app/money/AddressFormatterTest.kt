/*
 * Checks that an address becomes display lines. "Flat 2" stands alone, and the building number and
 * street are joined by a space as "12 High Street". Town and postcode each get their own line,
 * while the empty building name and county are dropped rather than kept as blank lines.
 */
package app.money

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import customer.CustomerAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressFormatterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aSearchedAddressReadsFlatBuildingStreetTownAndPostcodeSkippingTheBlankParts() {
        val address = CustomerAddress(addressAbodeName = "Flat 2", addressBuildingName = "", buildingNumber = "12",
            addressStreetName = "High Street", addressTown = "Leeds", county = "", addressPostCode = "LS1 1AA", source = "EXPERIAN_SEARCH")

        assertEquals("Flat 2\n12 High Street\nLeeds\nLS1 1AA", address.format(context))
    }
}
