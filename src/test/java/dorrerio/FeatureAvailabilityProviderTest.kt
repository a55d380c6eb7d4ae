/*
 * Gives FeatureAvailabilityProvider a flag registry whose enabled set the test rewrites, and a
 * licence store that always returns one licence. States start UNKNOWN and are computed by
 * refresh() from the flags and the licence. A flags update sent through the captured listener
 * recomputes them without another refresh.
 */
package dorrerio

import app.config.FeatureFlags
import kotlinx.coroutines.runBlocking
import license.License
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.BannerRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureAvailabilityProviderTest {
    /**
     * Keeps the listener the provider registers so the test can announce a change; fetchFlags and
     * clear do nothing, so isEnabled always reads the current enabled set.
     */
    private class Flags(var enabled: Set<String>) : DeviceRegistryContract {
        var listener: DeviceRegistryContract.FlagsUpdateListener? = null
        override fun addFlagsUpdateListener(listener: DeviceRegistryContract.FlagsUpdateListener) {
            this.listener = listener
        }
        override suspend fun fetchFlags() {}
        override fun isEnabled(name: String) = name in enabled
        override fun clear() {}
    }

    private val licences = object : BannerRepository {
        // The same single licence is returned whatever sort keys are passed.
        override fun findAll(sortKeys: List<store.RecentSearchItem>) =
            listOf(License("bt-abc-android", "2024-01-01", "2030-01-01", "key", "public"))
        override fun insertAll(data: List<License>) = Unit
        override fun findLicensesByLastName(lastName: String) = ArrayList<License>()
        override fun deleteLicensesByLastName(lastName: String) = Unit
    }

    @Test
    fun mapsRemoteFlagsAndLicencesToFeaturesAndKeepsUnsupportedOnesOff() = runBlocking {
        val flags = Flags(setOf("rewards.ui", "payment.open-banking.enabled"))
        val toggles = FeatureAvailabilityProvider(FeatureFlags(), "abc", licences, flags)
        // Before refresh nothing has been computed, so CASHBACK reads UNKNOWN rather than
        // DISABLED.
        assertEquals(ChatStatus.UNKNOWN, toggles.getFeatureState(FeatureFlag.CASHBACK).value)

        // With rewards.ui and payment.open-banking.enabled on, the asserts expect CASHBACK and
        // BALANCE_TRANSFER on, and SHOW_CVV, OPEN_BANKING and FIN_MARKETING_PREFERENCES off.
        toggles.refresh()

        assertTrue(toggles.isEnabled(FeatureFlag.CASHBACK))
        assertEquals(ChatStatus.DISABLED, toggles[FeatureFlag.SHOW_CVV].value)
        // Enabled remotely, but this build does not support open banking.
        assertFalse(toggles.isEnabled(FeatureFlag.OPEN_BANKING))
        assertTrue(toggles.isEnabled(FeatureFlag.BALANCE_TRANSFER))
        assertFalse(toggles.isEnabled(FeatureFlag.FIN_MARKETING_PREFERENCES))

        flags.enabled = setOf("showcvv.ui")
        // The callback alone recomputes the states: showcvv.ui turns SHOW_CVV on, and with
        // rewards.ui gone, CASHBACK turns off.
        flags.listener!!.onFlagsUpdated()
        assertTrue(toggles.isEnabled(FeatureFlag.SHOW_CVV))
        assertFalse(toggles.isEnabled(FeatureFlag.CASHBACK))
    }
}
