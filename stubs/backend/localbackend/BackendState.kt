package localbackend

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The in-memory state of the local back end (stubs/): one seeded customer with a credit-card
 * agreement, cards, transactions, statements and cashback; the sessions and one-time codes it
 * issues; service versions and licences. Requests change it and later reads show the change.
 */
class BackendState(val customer: Customer) {
    /** Every request received, oldest first. */
    val requests: MutableList<Call> = Collections.synchronizedList(mutableListOf())

    val sessions = ConcurrentHashMap<String, Session>()
    val refreshTokens = ConcurrentHashMap<String, Session>()
    val challenges = ConcurrentHashMap<String, Challenge>()
    /** The new e-mail address of each pending change-email challenge, by its action reference. */
    val emailChanges = ConcurrentHashMap<String, String>()
    /** Phone numbers with no account yet (applicants), by their national ten digits. */
    val applicants = ConcurrentHashMap<String, Applicant>()

    var accessTokenSeconds = 300
    var refreshTokenSeconds = 1800

    /** How far the NTP time answered by [NtpResponder] is ahead of this machine's clock. */
    @Volatile
    var clockOffsetMillis = 0L

    /** Service name to its current version on the server and its status. */
    val serviceVersions = ConcurrentHashMap<String, ServiceState>()
    val publicLicences = mutableListOf<Licence>()
    val publicDocuments = mutableListOf<PublicDoc>()
    /** The tags the app suggests for any transaction. */
    val popularTags = mutableListOf("Groceries", "Eating out", "Travel", "Bills")

    /** Message-group subscriptions of the messaging platform: "group/external id" to state. */
    val subscriptions = ConcurrentHashMap<String, String>()

    /** The customer's past chats ("C" completed, "P" in progress) and the status of each chat channel. */
    val chats = mutableListOf(
        ChatRecord(1, "Card delivery", Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L), "C",
            "When will my new card arrive?", "Card", "Your card is on its way."),
    )
    val chatChannels = ConcurrentHashMap(mapOf("CH0001" to "OPEN"))
    var chatAvailable = true

    /** The address-capture service's addresses. */
    val addresses = listOf(
        PostalAddress("GB1", "1 High Street", "Leeds", "LS1 1AA", building = "1", street = "High Street"),
        PostalAddress("GB2", "Flat 2, 10 High Street", "Leeds", "LS1 1AB", building = "10", street = "High Street", subBuilding = "Flat 2"),
        PostalAddress("GB3", "5 Mill Lane", "York", "YO1 7HH", building = "5", street = "Mill Lane"),
        PostalAddress("GB4", "22 Station Road", "Bristol", "BS1 6QF", building = "22", street = "Station Road"),
    )

    /** The content service's FAQ and offers. */
    val content = Content.seeded()

    /** Feature flags of the flag service, by name. */
    val featureToggles = ConcurrentHashMap<String, Boolean>()

    /** The card service's key pair: card secrets (CVV, PIN) come encrypted with its public half. */
    val cardKeyId: String = UUID.randomUUID().toString()
    val cardKeys: KeyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

    /** Scope tokens for card actions: the card id and the action ("VIEW_PIN"), by token. */
    val cardScopes = ConcurrentHashMap<String, Pair<Long, String>>()

    /** A card secret sent as Base64 RSA (OAEP, SHA-256) text, decrypted with [cardKeys]. */
    fun decryptCardSecret(encrypted: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        cipher.init(Cipher.DECRYPT_MODE, cardKeys.private)
        return String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), Charsets.UTF_8)
    }
    val restrictedLicences = mutableListOf<Licence>()

    private val random = SecureRandom()
    /** The sign-in service's key for the signatures of the tokens it issues. */
    private val tokenKey = ByteArray(32).also { random.nextBytes(it) }

    /** An access token in the sign-in service's form: a signed JWT with the claims the app reads from it (roles, flicence). */
    private fun accessToken(customer: Customer, now: Long): String =
        jwt(customer.id.toString(), customer.phoneNumber, listOf("customer"), restrictedLicences.map { it.name }, now)

    /** The access token of an applicant whose lead is saved: the lead role, no licences; the web journey takes it. */
    fun leadAccessToken(applicant: Applicant): String =
        jwt("lead-${phoneKey(applicant.phoneNumber)}", applicant.phoneNumber, listOf("jaja-lead"), emptyList(), System.currentTimeMillis())

    private fun jwt(subject: String, phoneNumber: String, roles: List<String>, licences: List<String>, now: Long): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = b64.encodeToString(LocalBackend.GSON.toJson(mapOf(
            "jti" to UUID.randomUUID().toString(), "sub" to subject, "iat" to now / 1000,
            "exp" to now / 1000 + accessTokenSeconds, "preferred_username" to phoneNumber,
            "roles" to roles, "flicence" to licences,
        )).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(tokenKey, "HmacSHA256")) }
        return "$header.$claims." + b64.encodeToString(mac.doFinal("$header.$claims".toByteArray()))
    }

    fun session(accessToken: String): Session? =
        sessions[accessToken]?.takeIf { it.expiresAt > System.currentTimeMillis() }

    fun issue(customer: Customer): Session {
        val now = System.currentTimeMillis()
        val session = Session(
            customer = customer,
            accessToken = accessToken(customer, now),
            refreshToken = UUID.randomUUID().toString(),
            expiresAt = now + accessTokenSeconds * 1000L,
            refreshExpiresAt = now + refreshTokenSeconds * 1000L,
        )
        sessions[session.accessToken] = session
        refreshTokens[session.refreshToken] = session
        return session
    }

    fun refresh(refreshToken: String): Session? {
        val old = refreshTokens.remove(refreshToken)?.takeIf { it.refreshExpiresAt > System.currentTimeMillis() }
            ?: return null
        sessions.remove(old.accessToken)
        return issue(old.customer)
    }

    fun revoke(refreshToken: String) {
        refreshTokens.remove(refreshToken)?.let { sessions.remove(it.accessToken) }
    }

    /** Lets every access token issued so far run out (the refresh tokens stay valid). */
    fun expireAccessTokens() {
        sessions.values.forEach { it.expiresAt = 0 }
    }

    /** A one-time code "sent" to [phoneNumber]; printed, as an SMS would show it. */
    fun challenge(phoneNumber: String, purpose: String): Challenge {
        val code = String.format("%06d", random.nextInt(1_000_000))
        val challenge = Challenge(UUID.randomUUID().toString(), UUID.randomUUID().toString(), phoneNumber, code, purpose)
        challenges[challenge.actionReferenceId] = challenge
        println("[local back end] SMS to $phoneNumber: your code is $code")
        return challenge
    }

    fun lastChallenge(phoneNumber: String): Challenge? =
        challenges.values.filter { samePhone(it.phoneNumber, phoneNumber) }.maxByOrNull { it.createdAt }

    companion object {
        fun seeded(): BackendState {
            val day = 24 * 3600 * 1000L
            val now = System.currentTimeMillis()
            val customer = Customer(
                id = 1001, accountId = 5001, productId = 1, phoneNumber = "07700900123", passcode = "24681",
                firstName = "Alex", lastName = "Morgan", email = "alex.morgan@example.com",
                creditLimit = 1200.0, balance = 245.67, cashbackBalance = 7.35,
            )
            customer.repaymentCards += RepaymentCardEntry(2001, "4929 **** **** 6411", "0828", "123")
            customer.cards += Card(id = 7001, maskedNumber = "5355 **** **** 4821", holder = "ALEX MORGAN", status = "A", primary = true)
            listOf(
                Triple("Corner Grocer", 23.40, 1), Triple("City Fuel", 45.10, 3),
                Triple("Book Nook", 12.99, 6), Triple("Repayment - thank you", -100.0, 9),
                Triple("Cafe Central", 4.85, 12), Triple("Home Store", 158.33, 20),
            ).forEachIndexed { i, (name, amount, daysAgo) ->
                customer.transactions += Transaction(
                    id = 9000L + i, merchant = name, amount = amount, cardId = 7001,
                    date = Date(now - daysAgo * day), cashback = if (amount > 0) Math.round(amount) / 100.0 else 0.0,
                )
            }
            listOf("notification" to "cardActivity", "marketing" to "emails", "marketing" to "appNotifications",
                "marketing" to "sms", "finMarketing" to "emails", "credit" to "creditLimit").forEachIndexed { i, (category, name) ->
                customer.agreementParams += AgreementParam(601L + i, category, name, if (i < 2) "ON" else "OFF")
            }
            customer.agreementDocs += AgreementDoc(701, "Credit agreement", "https://docs.example/agreement-701.pdf", Date(now - 400 * day), "1")
            customer.agreementDocs += AgreementDoc(702, "Pre-contract information", "https://docs.example/agreement-702.pdf", Date(now - 400 * day), "2")
            customer.consents += Consent(801, "Budget Buddy", "ACTIVE", Date(now - 30 * day), Date(now + 60 * day), "tpp-budget")
            customer.consents += Consent(802, "Spend Tracker", "EXPIRED", Date(now - 200 * day), Date(now - 10 * day), "tpp-spend")
            customer.consents += Consent(805, "Money Map", "AWAITING_AUTHORISATION", Date(now), Date(now + 90 * day), "tpp-money")
            customer.balanceTransferOffers += BalanceTransferOffer("BT-0-12", 0.0, 3.0, 12, Date(now - 10 * day), Date(now + 50 * day))
            customer.statements += Statement(id = 301, productionDate = Date(now - 15 * day), dueDate = Date(now + 10 * day), balance = 312.45, minimumPayment = 25.0)
            return BackendState(customer).apply {
                listOf("front-end-if-core-service", "timeline", "card-lifecycle", "core-customer-agreement",
                    "statement-processor", "debit-cards-repayment", "direct-debit-management", "licencingservice",
                    "securecustomerauthentication", "identityandverification").forEach {
                    serviceVersions[it] = ServiceState(2, 0, "OK")
                }
                listOf("rewards.ui", "rewards.transfer.ui", "fendenia.ui", "showcvv.ui", "payments.ui.enabled",
                    "chat.general.enabled").forEach { featureToggles[it] = true }
                listOf("hometab.ui.enabled", "idandv.ui", "message.centre.enabled", "payment.open-banking.enabled",
                    "googlepay.provisioning.ui", "litemode.ui").forEach { featureToggles[it] = false }
                publicDocuments += PublicDoc("terms", "Terms and conditions", "https://docs.example/terms.pdf", 1, "application/pdf")
                publicDocuments += PublicDoc("privacy-policy", "Privacy policy", "https://docs.example/privacy-policy.pdf", 2, "application/pdf")
                publicDocuments += PublicDoc("privacy-notice", "Privacy notice", "https://docs.example/privacy-notice.pdf", 3, "application/pdf")
                publicDocuments += PublicDoc("rewards_terms", "Rewards terms", "https://docs.example/rewards-terms.pdf", 4, "application/pdf")
                publicLicences += Licence("bt-asda-android", Date(now - 30 * day), Date(now + 365 * day), "k1", "public")
                restrictedLicences += Licence("fin-market-jaja", Date(now - 30 * day), Date(now + 365 * day), "k2", "restricted")
            }
        }
    }
}

/** A UK phone number in one form, its national ten digits: "07700 900123", "+447700900123" and "7700900123" are one number. */
fun phoneKey(phone: String?): String = phone.orEmpty().filter(Char::isDigit).takeLast(10)

fun samePhone(a: String?, b: String?): Boolean = phoneKey(a).length == 10 && phoneKey(a) == phoneKey(b)

class Customer(
    val id: Long,
    val accountId: Long,
    val productId: Int,
    var phoneNumber: String,
    var passcode: String,
    val firstName: String,
    val lastName: String,
    var email: String,
    val creditLimit: Double,
    var balance: Double,
    var cashbackBalance: Double,
) {
    val cards = mutableListOf<Card>()
    val pendingAuthorisations = mutableListOf<PendingAuthorisation>()
    val agreementId: Long get() = accountId + 100000
    val transactions = mutableListOf<Transaction>()
    val statements = mutableListOf<Statement>()
    val consents = mutableListOf<Consent>()
    val agreementParams = mutableListOf<AgreementParam>()
    val agreementDocs = mutableListOf<AgreementDoc>()
    /** The direct debit: "S" set up, "D" cancelled; none is answered as status "N". */
    var directDebit: DirectDebit? = null
    /** The credit-card agreement's (and its account's) status: "O" open, "P" pending the customer's signature. */
    var agreementStatus = "O"
    /** Balance-transfer offers open to the customer (fee in per cent of the amount moved). */
    val balanceTransferOffers = mutableListOf<BalanceTransferOffer>()
    /** Debit cards saved for repayments, and the pages opened to add one or to pay with one. */
    val repaymentCards = mutableListOf<RepaymentCardEntry>()
    val repaymentPages = ConcurrentHashMap<String, RepaymentPage>()
    val deviceTokens = ConcurrentHashMap<String, String>()
    var publicKey: String? = null
    /** The identity verification session's status (CREATED, APPROVED, RESUBMISSION_REQUESTED, REVIEW, DECLINED, ...); null before one is made. */
    var idvStatus: String? = null
    var partnerLinked = false
    /** False while the partner profile's e-mail waits for the customer to confirm it by code. */
    var emailConfirmed = true
    /** Wrong card secrets in a row; the third locks the CVV check for good. */
    var cvvFailures = 0
    /** Additional card id to its holder's details (names, date of birth, e-mail, phone number), as held for the card and then as the primary cardholder confirmed them. */
    val cardholderDetails = ConcurrentHashMap<Long, Map<String, Any?>>()
    /** Additional cardholders the customer asked for, as the app sent them, with id and status. */
    val additionalCardholders = mutableListOf<Map<String, Any?>>()

    /** Avatar id to its picture (the image as the app sent it) and whether it is the effective one. */
    val avatars = java.util.TreeMap<Long, Pair<String, String>>()

    /** The residential address, as the customer service's JSON fields. */
    var address: Map<String, Any?> = mapOf(
        "id" to 1, "customerId" to id, "type" to "RESIDENCE", "addressLine1" to "1 High Street",
        "addressTown" to "Leeds", "addressPostCode" to "LS1 1AA", "countryCode" to "GBR",
    )
}

/** status: "A" active, "F" frozen, "C" closed; expiry as MMyy. */
class Card(
    val id: Long, val maskedNumber: String, val holder: String, var status: String, val primary: Boolean,
    val expiry: String = "1228",
) {
    /** Issuer status: "UN" until the card is activated, then "AC"; "DE" once it is reported lost or stolen. */
    var issuerStatus: String = "AC"
    var pin: String = "4821"
    val number: String = maskedNumber.replace('*', '0').filter(Char::isDigit)
    val cvv: String = "123"
    var replacementOrdered = false
    /** An additional card's holder details, once the primary cardholder has confirmed them. */
    var confirmedAsSupplementaryCustomer = primary
    /** When the card was reported lost or stolen, and the card issued in its place. */
    var reportedAt: Date? = null
    var replacedBy: Card? = null
}

class Transaction(val id: Long, val merchant: String, val amount: Double, val cardId: Long, val date: Date, val cashback: Double) {
    val receipts = mutableListOf<Receipt>()
    /** The customer's own tags of the transaction. */
    val tags = mutableListOf<String>()
}

class Receipt(val id: Long, val fileName: String, val content: ByteArray)

class Statement(val id: Long, val productionDate: Date, val dueDate: Date, val balance: Double, val minimumPayment: Double)

class BalanceTransferOffer(val promoId: String, val apr: Double, val fee: Double, val duration: Int, val startDate: Date, val endDate: Date)

/** A setting of the customer's agreement: notification and marketing preferences, "ON" or "OFF"; the credit-limit increases, "AUTOMATIC", "PERMISSION" or "OFF". */
class AgreementParam(val id: Long, val category: String, val paramName: String, var paramValue: String)

/** A document of the customer's agreement (the signed agreement, its pre-contract information); sequence orders the list. */
class AgreementDoc(val id: Long, val type: String, val url: String, val date: Date, val sequence: String)

/** An open-banking consent the customer gave a third-party provider (status ACTIVE, REVOKED or EXPIRED), or its request (AWAITING_AUTHORISATION).
 * redirectionUrl: where the provider takes the customer back once a consent request is answered. */
class Consent(val consentId: Long, val tppName: String, var consentStatus: String, val startDate: Date, val expirationDate: Date, val tppId: String,
    val redirectionUrl: String = "https://$tppId.example/consent/return")

class DirectDebit(
    var accountHolder: String,
    var accountNumber: String,
    var sortCode: String,
    var amountOption: Int,
    var fixedAmount: Double,
    var status: String,
    val createTime: Date = Date(),
)

/** A debit card saved for repayments; expiry as MMYY; the CVV the payment page checks. */
class RepaymentCardEntry(val id: Long, val maskedPan: String, val expiryDate: String, val cvv: String)

/** A page handed to the app: adding a repayment card (cardId null) or paying [amount] with a saved card. */
class RepaymentPage(val cardId: Long?, val amount: Double)

/** A card payment that waits for the customer to approve or decline it in the app. */
class PendingAuthorisation(
    val transactionId: String,
    val merchantName: String,
    val amount: Double,
    val startedAt: Long = System.currentTimeMillis(),
    val timeoutInMs: Long = 5 * 60 * 1000L,
) {
    var decision: String? = null
}

/** A phone number with no account yet; the onboarding's lead sets its passcode, password and e-mail. */
class Applicant(val phoneNumber: String) {
    var passcode: String? = null
    var password: String? = null
    var email: String? = null
}

class Session(
    val customer: Customer,
    val accessToken: String,
    val refreshToken: String,
    var expiresAt: Long,
    val refreshExpiresAt: Long,
)

class Challenge(
    val actionReferenceId: String,
    val token4Scope: String,
    val phoneNumber: String,
    val code: String,
    val purpose: String,
    val createdAt: Long = System.nanoTime(),
) {
    var verified = false
}

class ServiceState(var major: Int, var minor: Int, var status: String)

/** A public document of the app (terms, privacy), found by its tag. */
class PublicDoc(val tag: String, val name: String, val url: String, val sequence: Int, val contentType: String)

class Licence(val name: String, val from: Date, val expiry: Date, val key: String, val source: String)

/** An address of the address-capture service: its lines and its components. */
class PostalAddress(
    val id: String, val line1: String, val locality: String, val postalCode: String,
    val building: String, val street: String, val subBuilding: String? = null,
) {
    val text get() = "$line1, $locality, $postalCode"
}

class ChatRecord(
    val id: Int, val chatTitle: String, val createdAt: Date, val status: String, val content: String,
    val subject: String, val lastMessage: String,
)
