/*
 * Starts Koin with the data-source, mapper and repayment modules and a test module of fixed
 * bindings, then resolves repayment view models from that graph. Each test must call start()
 * first. It initialises Realm with a named, encrypted default configuration before Koin starts,
 * and tearDown stops Koin so the next start() can open a fresh global context. The
 * ReviewRepository binding records every brand it is told about in heardBrands, so a test can
 * check what a view model reported. One test saves an agreement and reads the bank-transfer label;
 * the other checks which response codes count as a completed payment.
 */
package app.di.repayment

import agreement.Agreement
import agreement.cardactivity.ChatEventLogger
import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import app.brand.BankTransferInformationViewModel
import app.brand.ReviewRepository
import app.config.ApiClient
import app.config.Brand
import app.config2.AppConfigProvider
import app.repayment.options.ErrorMapper
import app.repayment.options.RepaymentPlanViewModel
import io.realm.Realm
import io.realm.RealmConfiguration
import ixvavik.ErrorMessageResolver
import jaja.asda.co.uk.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.AgreementRepository
import java.util.Date
import app.di10.appModule as mapperModule
import app.di30.appModule as dataSourceModule

/** The repayment view models as the Application's repayment module builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepaymentModulesTest {
    /**
     * Runs after every test, even a failed one, so the next test's startKoin does not find a
     * global context still running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Filled by the ReviewRepository binding below. JUnit builds a new test instance for each test
     * method, so the list starts empty every time.
     */
    private val heardBrands = mutableListOf<Brand>()

    /**
     * Returns the started Koin instance, and the tests resolve their objects from it directly.
     */
    private fun start() = run {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Realm must be initialised with a context before a default configuration is set or
        // anything opens a realm.
        Realm.init(context)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("repayment-modules-test.realm")
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        startKoin {
            androidContext(context)
            modules(dataSourceModule, mapperModule, RepaymentModules.repaymentModule, module {
                // Unconfined starts Realm work on the calling thread rather than on a pool thread.
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
                single { ChatEventLogger(get()) }
                single<ApiClient> { AppConfigProvider(context) }
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun track(event: analytics.AnalyticsEvent2) = Unit
                    }
                }
                // A factory, so every lookup gets a new object, but each of those objects appends
                // to the same heardBrands list.
                factory<ReviewRepository> {
                    object : ReviewRepository {
                        override fun onBrandChanged(brand: Brand) {
                            heardBrands += brand
                        }
                    }
                }
                // Maps any code to a fixed message that embeds the code, so results do not depend
                // on resource text.
                single<ErrorMessageResolver> {
                    object : ErrorMessageResolver {
                        override fun getErrorMessage(code: String) = "Payment refused ($code)"
                    }
                }
            })
        }.koin
    }

    @Test
    fun bankTransferLabelFollowsTheAgreementsBrand() = runBlocking {
        val koin = start()
        // The agreement carries the AA brand's product id, and the view model is expected to
        // derive the brand from the saved agreement.
        koin.get<AgreementRepository>().save(
            Agreement(emptyList(), emptyList(), 1, 7, null, Date(), null, 11, Brand.AA.productId, "O", "Credit Card agreement")
        )
        val viewModel = koin.get<BankTransferInformationViewModel>()

        // first() takes the label flow's current value. With the AA agreement saved, it must be
        // the account-number string resource.
        assertEquals(R.string.bank_transfer_info_account_number_value, viewModel.accountNumberLabelId.first())
        // Exactly one brand change, AA, must have reached the review repository.
        assertEquals(listOf(Brand.AA), heardBrands)
    }

    @Test
    fun onlyResponseCodeZeroZeroCompletesAPayment() {
        // Not a suspend test: validate is called directly, without runBlocking.
        val mapper = start().get<RepaymentPlanViewModel>()
        // "00" maps to Success, and any other code, such as the one on the next line, must give an
        // Error.
        assertEquals(ErrorMapper.Result.Success, mapper.validate("00"))
        assertTrue(mapper.validate("JPG-C-1") is ErrorMapper.Result.Error)
    }
}
