/*
 * Checks the offer filtering of the ProductOffersFetcher that PaymentModule provides. Global Koin
 * is started with that module plus fake sources built as dynamic proxies. The card repository
 * answers every call with a one-card flow, the offer source emits the three offers from
 * observeAll, and the ids of the fetched list are compared.
 */
package app.offers

import android.app.Application
import app.card.validation.CardRepository
import app.di.payments2.PaymentModule
import callback.Handler2
import datasource.OfferDataSource
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.offers.ProductOffer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import productoffers.ProductOffersFetcher

/** The offers fetcher as the payment module builds it: offers are shown by the card's BIN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductOffersFetcherTest {
    /**
     * startKoin fails while a global Koin is already running, so each test stops it afterwards.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds an offer whose id also fills its second field, with empty or zero filler and the
     * given BIN patterns last.
     */
    private fun offer(id: String, bins: List<String>) =
        ProductOffer(id, id, "", "", "", "", 0, "", "", emptyList(), bins)

    /**
     * Returns a proxy of interface T. Default interface methods run their own body, and every
     * other call returns answer applied to the method name. The args array is null for methods
     * without parameters, hence the empty-array fallback.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), InvocationHandler { p, m, a ->
            if (m.isDefault) InvocationHandler.invokeDefault(p, m, *(a ?: emptyArray())) else answer(m.name)
        }) as T

    @Test
    fun offersForOtherBinRangesAreHidden() {
        val card = CreditCard(1, null, 1, "", "", "", 1, "", null, "", "45678******1234", "", "", "", false, null, null, null, false)
        // "all" has no patterns and is expected for any card. The card's leading digits "45678"
        // fit "4567\d" but not "5\d+", so "other" is dropped.
        val offers = listOf(offer("all", emptyList()), offer("mine", listOf("4567\\d")), offer("other", listOf("5\\d+")))
        startKoin {
            modules(PaymentModule.module, module {
                single<Handler2<List<ProductOffer>>> { fake { null } }
                single<OfferDataSource> { fake { if (it == "observeAll") flowOf(offers) else emptyList<Any>() } }
                single<CardRepository> { fake { flowOf(card) } }
            })
        }
        val fetcher = org.koin.core.context.GlobalContext.get().get<ProductOffersFetcher>()
        assertEquals(listOf("all", "mine"), runBlocking { fetcher.fetchOffers().first() }.map { it.id })
    }
}
