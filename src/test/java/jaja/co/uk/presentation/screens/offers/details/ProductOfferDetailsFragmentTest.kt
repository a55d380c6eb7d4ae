/*
 * Checks that the offer-details navigation graph, started with an offer serialized under the
 * "offer" argument, loads that offer's address into its web view with JavaScript on. The test adds
 * a NavHostFragment for the graph to a themed host activity. It then drains the main looper so the
 * start destination exists and has loaded. Finally it reads the loaded address through
 * Robolectric's WebView shadow.
 */
package jaja.co.uk.presentation.screens.offers.details

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.offers.ProductOffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An offer's details screen opens the offer's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductOfferDetailsFragmentTest {

    @Test
    fun loadsThePageOfTheOffer() {
        val offer = ProductOffer("o-1", "Half price", "Half price on Fridays", "Open", "", "https://offers.example/half-price",
            0, "html", "", emptyList(), emptyList())
        // The theme is set before setup() so the activity's views are created under the app's
        // theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val args = Bundle().apply { putSerializable("offer", offer) }
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavHostFragment.create(R.navigation.graph_product_offer_details, args)).commitNow()
        // Runs the work still posted to the main looper, such as the page load, before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val page = host.findViewById<WebView>(R.id.secondWebView)
        assertEquals("https://offers.example/half-price", shadowOf(page).lastLoadedUrl)
        assertEquals(true, page.settings.javaScriptEnabled)
    }
}
