/*
 * Exercises each API wrapper end to end. A Retrofit service is made from BackendClients for a
 * named back-end service and wrapped in the app's implementation together with clients.runner. The
 * test then checks the mapped result and, where the call changes data, the customer record held in
 * the local back end's state. Tests that need a signed-in customer call clients.logIn first, while
 * the phone-code and sign-in-proxy tests start without it. Third-party hosts get clients from
 * HttpClientFactory built with their public base URLs.
 */
package app.api.impl

import app.transaction.TransactionResult
import agreement.Agreement
import app.account.model.AccountWarning
import app.account.model.CardActivation
import app.account.model.ConfirmPhoneVerification
import app.account.model.DirectDebit
import app.account.model.PhoneVerificationRequest
import app.auth.model.InitialLoginVerifyPhoneCompleteRequest
import app.auth.model.InitialLoginVerifyPhoneRequest
import app.download.FileSaver
import app.network.service.AddressApi
import app.network.service.CardsApi
import app.network.service.ChatApi
import app.network.service.ChatStatusApi
import app.network.service.CatalogItemsApi
import app.network.service.SolbevioApi
import app.network.service.DirectDebitApi
import app.network.service.KeycloakTokenApi
import app.network.service.OnboardingAuthApi
import app.network.service.RootStatusApi
import app.network.service.StatementApi
import app.network.service.TimelineApi
import app.network.service.TransactionAuthApi
import analytics.Analytics
import api.ReceiptFetcher
import api.StatementSource
import app.auth3.CardApi
import app.auth3.CardStatusRemoteSource
import app.auth3.AddressService
import app.auth3.AvatarUploader
import app.auth3.Delayer
import customer.CustomerAddress
import customer.CustomerAvatar
import app.auth3.RemoteTokenClient
import app.network.service.PushNotificationApi
import app.network.service.AccountApi
import config.BackendClients
import config.HttpClientFactory
import dispatchers.DefaultDispatcherProvider
import interceptors.JsonHeaderInterceptor
import jaja.co.uk.domain.api.exceptions.APIException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localbackend.PendingAuthorisation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

/**
 * One round trip per back-end service family, through the app's API wrappers and clients, to the
 * local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceRoundTripsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own clients and back end,
     * and tearDown closes them.
     */
    private val clients = BackendClients()
    /**
     * The seeded customer record. Tests change it directly (balance, card status, pending
     * authorisations) and read it back after calls.
     */
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() = clients.close()

    @Test
    fun timelineOfTheLastMonthComesBackMapped() = runBlocking {
        clients.logIn()
        val api = AccountTimelineAPIImpl(clients.client("timeline").create<TimelineApi>(), clients.runner, DefaultDispatcherProvider())

        val timeline = api.loadLastMonth(customer.accountId)

        // The expected names are the seeded transactions sorted newest first, so every transaction
        // must come back in descending date order.
        assertEquals(customer.transactions.sortedByDescending { it.date }.map { it.merchant },
            timeline.financialTransactions.map { it.displayName })
        // The Double amount is compared within 0.001.
        assertEquals(23.40, timeline.financialTransactions.first { it.displayName == "Corner Grocer" }.accountAmountValue, 0.001)
        // Exactly one seeded transaction is a credit, and all the others must map with isCredit
        // false.
        assertEquals(listOf("Repayment - thank you"), timeline.financialTransactions.filter { it.isCredit }.map { it.displayName })
    }

    @Test
    fun profileComesBackMapped() = runBlocking {
        clients.logIn()
        // TransactionHistoryImpl is used through the Delayer type, whose delay call returns the
        // customer profile.
        val profiles: Delayer = TransactionHistoryImpl(clients.client("core-customer-agreement").create<AccountApi>(), clients.runner)

        val profile = profiles.delay(customer.id)

        assertEquals(customer.phoneNumber, profile.phoneNumber)
        assertEquals(listOf(customer.agreementId), profile.accounts.map { it.agreementId })
        assertEquals(listOf(customer.agreementId), profile.agreements.map { it.id })
        assertEquals(listOf(Agreement.Status2.ACTIVE), profile.agreements.map { it.statusType })
    }

    @Test
    fun accountRefreshShowsTheNewBalance() = runBlocking {
        clients.logIn()
        val accounts: ReceiptFetcher = ReceiptFetchImpl(clients.client("core-customer-agreement").create<AccountApi>(), clients.runner)
        // The balance is set on the back-end record before the call, so the expected 100.0 can
        // only come from a fresh fetch.
        customer.balance = 100.0

        val account = accounts.syncAccount(customer.accountId)

        assertEquals(100.0, account.balance, 0.001)
        assertEquals(1100.0, account.availableToSpendUI, 0.001)
        assertEquals(AccountWarning.NoWarning, account.warning)
    }

    @Test
    fun pushTokenIsRegisteredAndRevoked() = runBlocking {
        clients.logIn()
        val tokens: RemoteTokenClient = SessionNotifierImpl(clients.runner, clients.client("push-notification-sender").create<PushNotificationApi>())

        // Registering stores the token keyed by device id on the customer record, and revoking by
        // that device id leaves the map empty.
        tokens.register("token-1", "device-1", "6.2.1")
        assertEquals(mapOf("device-1" to "token-1"), customer.deviceTokens.toMap())
        tokens.revokeToken("device-1")
        assertTrue(customer.deviceTokens.isEmpty())
    }

    @Test
    fun updatedAddressComesBackAsStoredAndShowsInTheProfile() = runBlocking {
        clients.logIn()
        val api = clients.client("core-customer-agreement").create<AccountApi>()
        val addresses: AddressService = TransactionSearchImpl(api, clients.runner)

        // The id 99 sent in is not kept: the stored address comes back with id 1 and the
        // customer's own id.
        val stored = addresses.updateAddress(CustomerAddress(id = 99, addressLine1 = "2 Mill Lane", addressTown = "York", addressPostCode = "YO1 7HH"))

        assertEquals(listOf(1L, customer.id, "2 Mill Lane"), listOf(stored.id, stored.customerId, stored.addressLine1))
        // A second wrapper over the same Retrofit service reads the profile, and single() requires
        // exactly one address, so the update did not add a second.
        assertEquals("YO1 7HH", TransactionHistoryImpl(api, clients.runner).delay(customer.id).addresses.single().addressPostCode)
    }

    @Test
    fun avatarIsCreatedReplacedAndDeleted() = runBlocking {
        clients.logIn()
        val avatars: AvatarUploader = TagSyncImpl(clients.client("core-customer-agreement").create<AccountApi>(), clients.runner)

        val created = avatars.create(customer.id, "photo-1")
        // The update reuses the created id, so the back end holds one avatar whose image goes from
        // photo-1 to photo-2.
        val replaced = avatars.update(CustomerAvatar(created.id, customer.id, "photo-2", "Y"))
        assertEquals(listOf("photo-1", "photo-2"), listOf(created.image, replaced.image))
        assertEquals(listOf(created.id), customer.avatars.keys.toList())
        avatars.delete(created.id)
        assertTrue(customer.avatars.isEmpty())
    }

    @Test
    fun activatingACardShowsInTheFetchedCards() = runBlocking {
        clients.logIn()
        val cards: CardApi = PaymentImpl(clients.client("card-lifecycle").create<CardsApi>(), clients.runner)
        // The first seeded card is set to issuer status UN, so the change made by activation shows
        // in the second fetch.
        val card = customer.cards.first().apply { issuerStatus = "UN" }

        assertEquals(listOf("UN"), cards.fetchCards(customer.accountId).map { it.issuerStatus })
        // Activation sends the secret clients.cardSecret makes from the card's CVV, with the back
        // end's card key id, and must answer with status AC.
        assertEquals("AC", cards.activate(card.id, CardActivation(clients.cardSecret(card.cvv), clients.backend.state.cardKeyId, "1228")).status)
        assertEquals(listOf("AC"), cards.fetchCards(customer.accountId).map { it.issuerStatus })
    }

    @Test
    fun freezingTheCardChangesItsStatus() = runBlocking {
        clients.logIn()
        val cards: CardStatusRemoteSource = AccountLimitsImpl(clients.client("card-lifecycle").create<CardsApi>(), clients.runner)
        val card = customer.cards.first()

        // The status F goes out through updateLimits and is read back through fetchLimits. The
        // back-end card record is checked last, so the answer and the stored state must agree.
        assertEquals("F", cards.updateLimits(customer.accountId, "F", card.id))
        assertEquals("F", cards.fetchLimits(customer.accountId, card.id))
        assertEquals("F", card.status)
    }

    @Test
    fun directDebitIsSetUpChangedAndCancelled() = runBlocking {
        clients.logIn()
        val api = DirectDebitApiImpl(clients.client("direct-debit-management").create<DirectDebitApi>(), clients.runner)

        // Bank details are set first with amount option 1 and 0.0. The create call then sets
        // option 2 with a fixed 50.0.
        api.updateDirectDebit(customer.id, customer.accountId, DirectDebit.AmountOption(1, 0.0), DirectDebit.BankDetails("Alex Morgan", "87654321", "65-43-21"))
        assertEquals(50.0, api.createDirectDebit(customer.accountId, DirectDebit.AmountOption(2, 50.0)).fixedAmount, 0.001)
        // The bank details are changed after the amount, and the read below checks that the amount
        // survives.
        api.updateBankDetails(customer.accountId, DirectDebit.BankDetails("Alex Morgan", "12345678", "12-34-56"))
        val read = api.fetchDirectDebit(customer.accountId)

        // Both parts are nullable in the read model, hence the non-null assertions.
        assertEquals("12345678", read.bankDetails!!.accountNumber)
        assertEquals(50.0, read.amountOption!!.fixedAmount, 0.001)
        assertTrue(api.cancelDirectDebit(customer.accountId))
    }

    @Test
    fun cashbackTransferLowersTheBalance() = runBlocking {
        clients.logIn()
        // Two Retrofit services are passed, one per back-end service, with their types inferred
        // from the constructor.
        val api = CashbackApiImpl(clients.client("core-customer-agreement").create(), clients.client("timeline").create(), clients.runner)
        val before = api.getCashbackSummary().awardBalance

        api.transferCashback(5.0)

        // The award balance must drop by exactly the 5.0 transferred. For example, 12.0 before
        // gives 7.0 after.
        assertEquals(before - 5.0, api.getCashbackSummary().awardBalance, 0.001)
    }

    @Test
    fun nextRepaymentComesFromTheLatestStatement() = runBlocking {
        clients.logIn()
        val statements: StatementSource = StatementImpl(clients.client("statement-processor").create<StatementApi>(), clients.runner)
        val next = statements.fetchStatement(customer.accountId)

        // Dates are compared in whole seconds (milliseconds divided by 1000), so only sub-second
        // differences are ignored. The expected date is the first seeded statement's due date.
        assertEquals(customer.statements.first().dueDate.time / 1000, next.dueDate!!.time / 1000)
    }

    @Test
    fun phoneCodeIsCheckedBeforeAScopeTokenIsGiven() = runBlocking {
        val api = LogInPhoneVerificationApiImpl(clients.client("front-end-if-core-service").create<OnboardingAuthApi>(), clients.runner)
        val started = api.loginWithPhoneAuth(PhoneVerificationRequest(customer.phoneNumber, "LOGIN"))
        val code = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code
        // The wrong code is whichever of two fixed codes differs from the real one, so it can
        // never match by chance.
        val wrong = if (code == "000000") "111111" else "000000"

        // The failed attempt is caught and kept. The correct code is then still accepted in the
        // same flow.
        val error = runCatching {
            api.verifyPhoneCode(ConfirmPhoneVerification(started.actionReferenceId, wrong, started.token4Scope, customer.phoneNumber))
        }.exceptionOrNull()
        val verified = api.verifyPhoneCode(ConfirmPhoneVerification(started.actionReferenceId, code, started.token4Scope, customer.phoneNumber))

        assertTrue(error is APIException)
        // The verified scope token is the started one with .verified appended.
        assertEquals("${started.token4Scope}.verified", verified.token4Scope)
    }

    @Test
    fun signInProxyGivesTheCustomersIds() = runBlocking {
        val api = KeycloakProxyApiImpl(clients.client("keycloakproxy").create<KeycloakTokenApi>(), clients.runner,
            "api_acmebrand", "YOUR_CLIENT_SECRET", "acmebrand")

        // No logIn here, because the token comes from the phone number and passcode alone.
        val token = api.getToken(customer.phoneNumber, customer.passcode).first()

        assertEquals(customer.accountId, token.accountId)
        // The returned token id must name a session the back end now holds.
        assertTrue(clients.backend.state.session(token.tokenId) != null)
    }

    @Test
    fun pendingPaymentIsListedAndApproved() = runBlocking {
        clients.logIn()
        // A pending authorisation is added straight to the customer record before listing.
        customer.pendingAuthorisations += PendingAuthorisation("T-1", "Online Shop", 19.99)
        val api = TransactionConfirmApiImpl(clients.runner, clients.client("securecustomerauthentication").create<TransactionAuthApi>())

        assertEquals(listOf("Online Shop"), api.transactionDetails().map { it.merchantName })
        assertEquals(TransactionResult.Status.COMPLETE, api.confirmTransaction("T-1").status)
        // Once confirmed, T-1 no longer appears in the pending list.
        assertEquals(emptyList<Any>(), api.transactionDetails())
    }

    @Test
    fun thirdPartyClientReachesTheLocalBackEnd() = runBlocking {
        val ipify = HttpClientFactory(clients.gson, Analytics(), JsonHeaderInterceptor()).build(30, 180, "https://api.ipify.org")

        // The client targets the public host, yet the expected answer is the loopback address, so
        // the request is answered locally.
        assertEquals("127.0.0.1", IPAddressAPIImpl(ipify.create<RootStatusApi>(), clients.runner).fetchIPAddress().ip)
    }

    @Test
    fun contentServiceFaqAndOffersComeBackMapped() = runBlocking {
        val kontent = HttpClientFactory(clients.gson, Analytics(), JsonHeaderInterceptor()).create(30, 180, "https://deliver.kontent.ai/")

        val sections = kontent.create<SolbevioApi>().getSections("project", "section")
        val questions = kontent.create<SolbevioApi>().getQuestions("project", "question", "jaja")
        val offers = kontent.create<CatalogItemsApi>().getCatalogItems("project", "offer", "jaja", "android")

        // Each check covers one mapped field: a section's nested question ids, the top10 flags in
        // order, an offer's section names, and its BIN range patterns kept as strings.
        assertEquals(listOf("q_freeze"), sections.items.first { it.name == "Your card" }.subSections.single().questions)
        assertEquals(listOf(true, true, false), questions.items.map { it.top10 })
        assertEquals(listOf("Travel"), offers.items.first { it.id == "o_hotel" }.sections.map { it.name })
        assertEquals(listOf("^5355.*"), offers.items.first { it.id == "o_sofa" }.allowedBinRanges)
    }

    @Test
    fun addressSearchGivesSuggestionsAndTheFullAddress() = runBlocking {
        val capture = HttpClientFactory(clients.gson, Analytics(), JsonHeaderInterceptor())
            .create(2, 3, "https://api.edq.com/capture/address/v2/").create<AddressApi>()
        val api = AddressSearchAPIImpl(capture, clients.runner, "YOUR_EDQ_TOKEN")

        val found = api.searchAddress("high street", 5)
        // The full address is fetched by the id of the first suggestion.
        val address = api.formatAddress(found.results.first().getId())

        assertEquals(2, found.count)
        assertEquals("LS1 1AA", address.address.postalCode)
        assertEquals("High Street", address.components.street1)
    }

    @Test
    fun liveChatGetsHistoryTokenAndStatuses() = runBlocking {
        clients.logIn()
        val functions = HttpClientFactory(clients.gson, Analytics(), JsonHeaderInterceptor())
            .create(30, 180, "https://chat-functions.example").create<ChatApi>()
        // The clock always returns the same millisecond value, so anything the chat code derives
        // from the time is the same on every run.
        val chat = LiveChatApiImpl(clients.client("chatbackend").create<ChatStatusApi>(), clients.runner, functions,
            app.session.Clock { 1_700_000_000_000L }, DefaultDispatcherProvider())

        assertEquals(listOf("Card delivery"), chat.getChatHistory().map { it.chatTitle })
        assertEquals("OPEN", chat.sessionStatus("CH0001"))
        // chatStatus returns the raw body, with its quotes.
        assertEquals("\"available\"", chat.chatStatus())
        // The chat token has three dot-separated parts, the shape of a JWT.
        assertEquals(3, chat.getChatToken().split('.').size)
    }

    @Test
    fun phoneSignInOnANewDeviceGivesASession() = runBlocking {
        val api = LogInPhoneVerificationApiImpl(clients.client("front-end-if-core-service").create<OnboardingAuthApi>(), clients.runner)
        // No logIn is needed: this flow starts from the phone number, product id and customer id
        // and produces a session of its own.
        val started = api.verifyPhoneAuthInitFlow(InitialLoginVerifyPhoneRequest(customer.phoneNumber, customer.productId, customer.id)).first()
        val code = clients.backend.state.lastChallenge(customer.phoneNumber)!!.code

        val done = api.verifyPhoneCompleteFlow(InitialLoginVerifyPhoneCompleteRequest(
            customer.phoneNumber, "device-1", started.actionReferenceId, code, started.token4Scope)).first()

        // The access token from the completed flow must name a session the back end holds.
        assertTrue(clients.backend.state.session(done.token!!.accessToken!!) != null)
    }

    @Test
    fun receiptIsUploadedListedDownloadedAndDeleted() = runBlocking {
        clients.logIn()
        val dir = java.nio.file.Files.createTempDirectory("receipts").toFile()
        // The saver writes the downloaded body into the temporary folder under the requested name,
        // so the download can be read back from disk.
        val saver = FileSaver { name, body, _ -> java.io.File(dir, name).apply { writeBytes(body.bytes()) } }
        val api = ReceiptDocumentRepositoryImpl(clients.client("timeline").create<TimelineApi>(), saver, clients.runner)
        val trx = customer.transactions.first()
        val photo = java.io.File(dir, "photo.jpg").apply { writeText("receipt-image") }

        // All four calls use the first seeded transaction and the FINANCIAL type. The later calls
        // use the id returned by the upload.
        val uploaded = api.uploadReceipt(customer.accountId, trx.id, "FINANCIAL", photo)
        val listed = api.loadReceipts(customer.accountId, "FINANCIAL", trx.id)
        val file = api.downloadReceipt(trx.id, uploaded.getId(), "FINANCIAL", "copy.jpg")
        api.deleteReceipt(customer.accountId, "FINANCIAL", trx.id, uploaded.getId())

        assertEquals(listOf(uploaded.getId()), listed.map { it.getId() })
        assertEquals("receipt-image", file.readText())
        // After the delete, the transaction on the back end holds no receipts.
        assertTrue(trx.receipts.isEmpty())
    }
}
