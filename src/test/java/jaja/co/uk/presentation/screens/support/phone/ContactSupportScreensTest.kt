/*
 * Hosts the contact-support fragments and the confirm-e-mail view model with the app's own Koin
 * view-model modules. A test module replaces the customer source, the contact store and the
 * analytics tracker. The customer source reads a MutableStateFlow that tests set to publish a
 * customer, and its observe flow can be swapped before the view model is resolved. The contact
 * store emits one fixed profile. Tests show a fragment in a bare themed activity, change the data,
 * idle the main looper and read the texts.
 */
package jaja.co.uk.presentation.screens.support.phone

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.account.model.UserProfile
import app.contact.ContactStore
import app.customer.LatestSource
import confirmemail.ConfirmEmailViewModel
import customer.Customer
import customer.IdvProfileVerificationStatus
import androidx.fragment.app.Fragment
import jaja.co.uk.presentation.screens.support.email.EditEmailContactSupportFragment
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.TextView
import app.di.viewmodel.AppModules as EditEmailModules
import di.viewmodels2.AppModules as ViewModelAppModules

/** The contact-support screens for a blocked e-mail or phone change, bound by the app's modules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactSupportScreensTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Starts as null so screens first see no customer, and filterNotNull keeps that null out of
     * the observed flow.
     */
    private val storedCustomer = MutableStateFlow<Customer?>(null)
    /**
     * A var because observe() reads this property at call time, so a test can replace the flow
     * before resolving a view model.
     */
    private var customerUpdates: Flow<Customer> = storedCustomer.filterNotNull()
    private val profileEmail = "profile@example.com"

    @Before
    fun setUp() {
        val sources = module {
            factory<LatestSource> {
                object : LatestSource {
                    /**
                     * getLatest reports whatever customer the state flow holds at that moment,
                     * which is null until a test sets one.
                     */
                    override suspend fun getLatest() = storedCustomer.value
                    override fun observe(): Flow<Customer> = customerUpdates
                }
            }
            factory<ContactStore> {
                object : ContactStore {
                    /**
                     * getSettings throws, so any screen path that calls it fails these tests.
                     */
                    override fun getSettings() = throw UnsupportedOperationException()
                    /**
                     * Every call emits the same single profile, whose e-mail is the one the
                     * edit-email screen must show.
                     */
                    override suspend fun observeContacts(): Flow<UserProfile> = flowOf(
                        UserProfile(null, "Alex", "Morgan", "p1", profileEmail, null, null, false, "ACTIVE", null, false),
                    )
                    override suspend fun refreshContacts() {}
                }
            }
            // Analytics events are dropped.
            factory<AnalyticsTracker> { object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) {} } }
        }
        startKoin {
            androidContext(context)
            modules(sources, ViewModelAppModules.appModule, EditEmailModules.appModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a fixed customer in which only the e-mail varies between calls.
     */
    private fun customer(email: String?) = Customer(
        7L, null, null, null, null, "Alex", "Morgan", "07700900123", "O", null, null, email, "PRIMARY",
        IdvProfileVerificationStatus.VERIFIED,
    )

    /**
     * Adds the fragment to a bare activity, commits it at once, and idles so its first observers
     * have run before it is returned.
     */
    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun phoneSupportTextsShowOnceTheCustomerIsKnown() {
        val fragment = show(EditPhoneContactSupportFragment())
        val info = fragment.requireView().findViewById<TextView>(R.id.tvInfo)
        // Read before any customer is published. The test expects it to be empty, showing the
        // screen waits for a customer.
        val before = info.text.toString()

        // Publishing a customer through the state flow reaches the fragment through
        // LatestSource.observe.
        storedCustomer.value = customer("alex@example.com")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", before)
        assertEquals(context.getString(R.string.contact_support_edit_phone_number_info), info.text.toString())
        assertEquals(
            context.getString(R.string.contact_support_edit_phone_number_detail),
            fragment.requireView().findViewById<TextView>(R.id.tvDetail).text.toString(),
        )
    }

    @Test
    fun confirmEmailSupportSkipsACustomerWithoutEmail() = runBlocking {
        // The first customer has no e-mail, the second has one.
        customerUpdates = flowOf(customer(null), customer("alex@example.com"))
        val viewModel = GlobalContext.get().get<ConfirmEmailViewModel>()

        // first() takes the first e-mail the view model yields, so the customer without an e-mail
        // must be skipped rather than emitted.
        assertEquals("alex@example.com", viewModel.emailFlow().first())
    }

    @Test
    fun editEmailSupportShowsTheProfileEmail() {
        val fragment = show(EditEmailContactSupportFragment())
        shadowOf(Looper.getMainLooper()).idle()

        // The detail message must be formatted with the profile's e-mail, not the customer's.
        assertEquals(
            context.getString(R.string.contact_support_email_detail_message, profileEmail),
            fragment.requireView().findViewById<TextView>(R.id.tvInfo).text.toString(),
        )
        assertEquals(context.getString(R.string.contact_support_email_message), fragment.requireView().findViewById<TextView>(R.id.tvDetail).text.toString())
    }
}
