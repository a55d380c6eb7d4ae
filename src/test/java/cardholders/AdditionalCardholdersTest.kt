/*
 * Runs the additional-cardholder features through the app's chat and view-model Koin modules, with
 * their outside dependencies replaced by fakes bound in setUp. The fakes share the test's mutable
 * fields. The lists record what was onboarded, submitted, saved and signed in. The flags make the
 * details lookup, the submit or the phone check fail. Koin is started before each test and stopped
 * after it, so each test resolves new objects over the same fake repository. Work queued on the
 * main looper only takes effect once idle() runs it.
 */
package cardholders

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.impl.RegistrationApiImpl.CompleteRegistrationResponse
import app.auth2.AuthorizationStore
import app.auth3.CardholderRepository
import app.auth3.ChatUserService
import app.banner.Card2
import app.customer.LatestSource
import app.result.Result
import app.session.LongFetcher
import app.sytatro.OnboardAdditionalCardholderRequestBody
import app.validation.PostalCodeLengthValidator
import app.sytatro.PhoneValidationResult.PhoneValidationError
import authorization.AuthorizationSubmitter
import cardholder.SytaTroDetails
import credentials.ChatTokenStore
import customer.AdditionalCardholder
import customer.Customer
import customer.IdvProfileVerificationStatus
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import domain.ChatTokenApi
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sytatro.edit.EditAdditionalCardholdersViewModel
import sytatro.edit.EditAdditionalCardholdersViewModel.PhoneValidationResult
import sytatro.edit.submitInfo
import app.chat.di.chatModule
import app.injection.ViewModelModules
import app.cardholder.confirmation.AdditionalCardholderConfirmationViewModel

/** Additional cardholders through the app's chat and view-model modules, over a fake account API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdditionalCardholdersTest {
    /**
     * Each details body passed to submitSytaTroDetails.
     */
    private val submitted = mutableListOf<SytaTroDetails>()
    /**
     * Each onboarding body passed to fetchCardholderList.
     */
    private val onboarded = mutableListOf<OnboardAdditionalCardholderRequestBody>()
    /**
     * Authorizations saved by the AuthorizationStore fake.
     */
    private val saved = mutableListOf<Authorization>()
    /**
     * Authorizations passed to the AuthorizationSubmitter fake.
     */
    private val signedIn = mutableListOf<Authorization>()
    /**
     * When set, the details lookup throws a no-connection error.
     */
    private var detailsFail = false
    /**
     * When set, the submit throws a no-connection error with the message offline, and nothing is
     * recorded.
     */
    private var submitFail = false
    /**
     * When set, phone validation throws an HTTP 400 error that carries this code as its third
     * argument. Null accepts the number.
     */
    private var rejectionCode: String? = null

    /**
     * A single object returned from every factory call, so its recordings are kept across the
     * objects a test resolves.
     */
    private val repository = object : CardholderRepository {
        override suspend fun fetchCardholderList(body: OnboardAdditionalCardholderRequestBody): List<AdditionalCardholder> {
            onboarded += body
            return emptyList()
        }

        override suspend fun fetchCardholderDetails(customerId: Long, effective: String): AdditionalCardholder {
            if (detailsFail) throw APIException(ApiException.NoConnection.instance, "offline")
            // The fetched cardholder details that the first test expects to see in cardInfo.
            return AdditionalCardholder(5, null, "Sam", null, "Morgan", "sam@example.com", "07700900999", "", "AP", "", dob = "2001-03-09")
        }

        override suspend fun validatePhoneNumber(customerId: String, phoneNumber: String) {
            rejectionCode?.let { throw APIException(ApiException.HttpException(400), "rejected", it) }
        }

        override suspend fun submitSytaTroDetails(requestBody: SytaTroDetails) {
            if (submitFail) throw APIException(ApiException.NoConnection.instance, "offline")
            submitted += requestBody
        }
    }
    /**
     * The signed-in customer. Its phone number matches the second input of the validation test,
     * which is answered with SHOULD_ENTER_DIFFERENT_NUMBER.
     */
    private val primary = Customer(
        7L, null, null, null, null, "Alex", "Morgan", "07700 900123", "O", null, null, "alex@example.com", "PRIMARY",
        IdvProfileVerificationStatus.VERIFIED,
    )
    /**
     * Card id 44, with a masked number ending in 5678; the failed-lookup test expects this card's
     * own name and id to remain.
     */
    private val card = CreditCard(
        31, null, 7, "S MORGAN", "1230", "O", 44, "AC", null, "AC", "4***5678", "1", "A", "S", false, null, null, null, false,
    )

    @Before
    fun setUp() {
        val fakes = module {
            factory<CardholderRepository> { repository }
            factory<LatestSource> {
                object : LatestSource {
                    override suspend fun getLatest() = primary
                    override fun observe() = emptyFlow<Customer>()
                }
            }
            factory<DispatcherProvider> { DefaultDispatcherProvider() }
            // Bound by the app in app.di.modules4.AppModule.
            factory { PostalCodeLengthValidator() }
            // Returns 31, the account id the onboarding test expects to find in the request body.
            factory<LongFetcher> { LongFetcher { 31L } }
            factory<app.session.Initializer> { app.session.Initializer { Unit } }
            factory<ChatUserService> {
                object : ChatUserService {
                    /**
                     * Echoes the passcode into the access token and returns customer id 9; the
                     * registration test checks both.
                     */
                    override suspend fun completeRegistration(passcode: String, password: String, token4Scope: String) =
                        CompleteRegistrationResponse(CompleteRegistrationResponse.Token("access-$passcode", 300, 1800, "refresh"), 9)

                    override suspend fun submitForm(request: app.account.model.PhoneVerificationRequest) = throw UnsupportedOperationException()
                }
            }
            // The store and submitter fakes record their argument, so the test can compare what
            // was saved with what was signed in.
            factory<AuthorizationStore> { AuthorizationStore { saved += it } }
            factory<AuthorizationSubmitter> { AuthorizationSubmitter { signedIn += it } }
            factory<analytics.AnalyticsTracker> { object : analytics.AnalyticsTracker { override fun track(event: analytics.AnalyticsEvent2) {} } }
        }
        startKoin { modules(fakes, chatModule, ViewModelModules.viewModelModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Runs every task queued on the main looper, so launched work and posted values are done
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun choosingACardShowsItsCardholderDetails() = runBlocking {
        val viewModel = GlobalContext.get().get<CardholdersViewModel>()
        viewModel.fetchPhoneNumber(Card2(card))
        idle()

        // The last four digits come from the card's masked number; the other fields come from the
        // fetched details.
        val info = viewModel.cardInfo.value!!
        assertEquals(listOf("Sam", "Morgan", "2001-03-09", "07700900999", "5678"), listOf(info.firstName, info.lastName, info.dob, info.phoneNumber, info.lastFour))
    }

    @Test
    fun aFailedLookupKeepsOnlyTheCardsOwnDetails() = runBlocking {
        detailsFail = true
        val viewModel = GlobalContext.get().get<CardholdersViewModel>()
        viewModel.fetchPhoneNumber(Card2(card))
        idle()

        val info = viewModel.cardInfo.value!!
        // With the lookup failing, the first name stays null and the phone number is empty. The
        // card's own name and id are kept.
        assertEquals(listOf(null, "", "S MORGAN", 44L), listOf(info.firstName, info.phoneNumber, info.cardholderName, info.cardId))
    }

    @Test
    fun aValidNewNumberIsSentWithTheCardholder() {
        val viewModel = GlobalContext.get().get<EditAdditionalCardholdersViewModel>()
        idle()
        // Each input is set and validated in turn, and its result captured. 123 is invalid, the
        // customer's own number must be changed, and the third input is accepted.
        val checks = listOf("123", "07700 900123", "07700 900456").map {
            viewModel.phoneInput = it
            viewModel.validate()
            viewModel.phoneValidation.value
        }
        viewModel.submitInfo(SytaTroInfo("Sam", "Morgan", null, null, "S MORGAN", "07700900456", 31, "5678", 44))
        idle()

        assertEquals(
            listOf(PhoneValidationResult.PHONE_INVALID, PhoneValidationResult.SHOULD_ENTER_DIFFERENT_NUMBER, PhoneValidationResult.SUCCESS),
            checks,
        )
        assertEquals(listOf("07700900456"), submitted.map { it.phoneNumber })
        // result.Result here is a different type from the imported app.result.Result used
        // elsewhere in this file.
        assertEquals(result.Result.Success(Unit), viewModel.submitResult.value)
    }

    @Test
    fun aFailedSubmitCarriesItsCauseNotTheNumberInUse() {
        submitFail = true
        val viewModel = GlobalContext.get().get<EditAdditionalCardholdersViewModel>()
        viewModel.submitInfo(SytaTroInfo("Sam", "Morgan", null, null, "S MORGAN", "07700900456", 31, "5678", 44))
        idle()

        // The error carries the exception's message, offline, rather than an in-use reason.
        assertEquals(result.Result.Error(message = "offline"), viewModel.submitResult.value)
    }

    @Test
    fun theConfirmationScreenHoldsTheCardholderItWasGiven() {
        val info = SytaTroInfo("Sam", "Morgan", null, null, "S MORGAN", "07700900456", 31, "5678", 44)
        // The cardholder is passed as a Koin parameter and must come out unchanged in the
        // LiveData.
        val viewModel = GlobalContext.get().get<AdditionalCardholderConfirmationViewModel> { parametersOf(info) }

        assertEquals(info, viewModel.cardholderLiveData.value)
    }

    @Test
    fun registrationStoresTheNewAuthorizationThenSignsIn() = runBlocking {
        // The arguments line up with completeRegistration's passcode, password and scope; the fake
        // echoes the passcode into the token.
        GlobalContext.get().get<ChatTokenStore>().verifyCard("123456", "secret", "scope-1")

        assertEquals(listOf(9L), saved.map { it.customerId })
        assertEquals("access-123456", saved.single().token.accessToken)
        // The saved list and the signed-in list hold the same single authorization.
        assertEquals(saved, signedIn)
    }

    @Test
    fun onboardingUsesTheCreditCardAgreementAccount() = runBlocking {
        val body = OnboardAdditionalCardholderRequestBody("Sam", "Mx", "Morgan", "2001-03-09", "07700900456")
        GlobalContext.get().get<cards.ChatProfileService>().onboardAch(body)

        // The service fills accountId with 31 from the LongFetcher; every other field passes
        // through unchanged.
        assertEquals(listOf(body.copy(accountId = 31)), onboarded)
    }

    @Test
    fun aRejectedNumberComesBackAsItsReason() = runBlocking {
        val api = GlobalContext.get().get<ChatTokenApi>()
        // The same number is checked three times: with no rejection, then with a known code, then
        // with an unknown one.
        val accepted = api.validate("07700900456")
        rejectionCode = "ALREADY_IN_USE"
        val inUse = api.validate("07700900456")
        rejectionCode = "E42"
        val other = api.validate("07700900456")

        assertEquals(Result.Success(Unit), accepted)
        assertEquals(Result.Failure(PhoneValidationError.ALREADY_IN_USE), inUse)
        // A code that matches no known reason becomes Failure(null).
        assertEquals(Result.Failure(null), other)
    }
}
