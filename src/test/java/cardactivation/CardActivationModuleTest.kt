/*
 * Builds the card activation view model from the app's Koin modules plus one test module, then
 * validates a card against the local back end. Only the card calls reach that back end. The key
 * source and the card store are dynamic proxies, and analytics event names are collected in a
 * list. Each test logs in before building the view model, because building it fetches the
 * customer's cards straight away. tearDown stops Koin and closes the clients.
 */
package cardactivation

import activation.ActivationStatus
import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.impl.PaymentImpl
import app.auth.EncryptedPayloadFactory
import app.auth3.CardApi
import app.auth3.CardApi2
import app.balancetransfer.di.BalanceTransferModule
import app.card.CardValidator
import app.card2.CardActivationInteractorImpl
import app.di.modules4.AppModule
import app.di11.CoreModule
import app.logging.service.LogService
import app.network.service.CardsApi
import app.result.Result
import app.security.keys.PublicKey
import config.BackendClients
import datasource.CreditCardRepository
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.CreditCard
import java.lang.reflect.Proxy
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

/**
 * Card activation as the activation screen's view model gets it from its Koin module: the typed
 * CVV is encrypted with the back end's key and the card is activated on the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardActivationModuleTest {
    private val clients = BackendClients()
    /**
     * The back end's in-memory customer. Tests edit its cards directly and read the effects back
     * from the same objects.
     */
    private val customer = clients.backend.state.customer
    private val cards: CardApi = PaymentImpl(clients.client("card-lifecycle").create<CardsApi>(), clients.runner)
    /**
     * Every card the store proxy is asked to save, in order.
     */
    private val saved = mutableListOf<CreditCard>()
    /**
     * Names of the analytics events tracked during a test.
     */
    private val tracked = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    private fun activationViewModel(): CardActivationViewModel {
        // The cards are fetched once here; the store proxy returns this same list on every
        // findAll.
        val stored = runBlocking { cards.fetchCards(customer.accountId) }
        val state = clients.backend.state
        // The key id and the Base64 of the encoded public key both come from the back end's state.
        val key = PublicKey(state.cardKeyId, Base64.getEncoder().encodeToString(state.cardKeys.public.encoded))
        // Only fetchPublicKey gets an answer; every other method on this proxy returns null.
        val keys = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardApi2::class.java)) { _, method, _ ->
            if (method.name == "fetchPublicKey") key else null
        } as CardApi2
        // save records its first argument and returns null; every other method returns null.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreditCardRepository::class.java)) { _, method, args ->
            when (method.name) {
                "findAll" -> stored
                "save" -> saved.add(args[0] as CreditCard).let { null }
                else -> null
            }
        } as CreditCardRepository
        val tracker = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent2) { tracked += event.name() }
        }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(BalanceTransferModule.module, CoreModule.module, AppModule.appModule, module {
                single<DispatcherProvider> { DefaultDispatcherProvider() }
                // The card data module (app/di9) that binds CardValidator is not in the build yet.
                factory<CardValidator> {
                    // The validator under test is the real interactor, wired to the back-end card
                    // API and the three test doubles.
                    CardActivationInteractorImpl(cards, EncryptedPayloadFactory(keys, LogService()), store, tracker)
                }
            })
        }
        // The type to resolve is inferred from the function's return type.
        return GlobalContext.get().get()
    }

    @Test
    fun activatingStoresTheActiveStatus() = runBlocking {
        clients.logIn()
        // The card starts at issuer status UN. Success must turn it to AC both on the back end's
        // card and in the single saved copy.
        val card = customer.cards.first().apply { issuerStatus = "UN" }
        val viewModel = activationViewModel()

        val result = viewModel.cardValidator.validate(card.id, "123", "1228")

        assertEquals(Result.Success(true), result)
        assertEquals("AC", card.issuerStatus)
        assertEquals(listOf("AC"), saved.map { it.issuerStatus })
        // A successful activation tracks exactly one event.
        assertEquals(1, tracked.size)
    }

    @Test
    fun aRefusedCardIsNotVerified() = runBlocking {
        clients.logIn()
        // With status C the back end refuses the activation. The interactor reports
        // SomethingWentWrong, the issuer status stays UN, and nothing is saved.
        val card = customer.cards.first().apply { status = "C"; issuerStatus = "UN" }
        val viewModel = activationViewModel()

        val result = viewModel.cardValidator.validate(card.id, "123", "1228")

        assertEquals(Result.Failure(ActivationStatus.SomethingWentWrong), result)
        assertEquals("UN", card.issuerStatus)
        assertEquals(emptyList<CreditCard>(), saved)
    }
}
