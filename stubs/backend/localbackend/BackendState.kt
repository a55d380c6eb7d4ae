package localbackend

import java.security.SecureRandom
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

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

    var accessTokenSeconds = 300
    var refreshTokenSeconds = 1800

    /** Service name to its current version on the server and its status. */
    val serviceVersions = ConcurrentHashMap<String, ServiceState>()
    val publicLicences = mutableListOf<Licence>()
    val restrictedLicences = mutableListOf<Licence>()

    private val random = SecureRandom()

    fun session(accessToken: String): Session? =
        sessions[accessToken]?.takeIf { it.expiresAt > System.currentTimeMillis() }

    fun issue(customer: Customer): Session {
        val now = System.currentTimeMillis()
        val session = Session(
            customer = customer,
            accessToken = UUID.randomUUID().toString(),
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
        challenges.values.filter { it.phoneNumber == phoneNumber }.maxByOrNull { it.createdAt }

    companion object {
        fun seeded(): BackendState {
            val day = 24 * 3600 * 1000L
            val now = System.currentTimeMillis()
            val customer = Customer(
                id = 1001, accountId = 5001, productId = 1, phoneNumber = "07700900123", passcode = "246810",
                firstName = "Alex", lastName = "Morgan", email = "alex.morgan@example.com",
                creditLimit = 1200.0, balance = 245.67, cashbackBalance = 7.35,
            )
            customer.cards += Card(id = 7001, maskedNumber = "5355 **** **** 4821", holder = "ALEX MORGAN", status = "ACTIVE", primary = true)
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
            customer.statements += Statement(id = 301, productionDate = Date(now - 15 * day), dueDate = Date(now + 10 * day), balance = 312.45, minimumPayment = 25.0)
            return BackendState(customer).apply {
                listOf("front-end-if-core-service", "timeline", "card-lifecycle", "core-customer-agreement",
                    "statement-processor", "debit-cards-repayment", "direct-debit-management", "licencingservice",
                    "securecustomerauthentication", "identityandverification").forEach {
                    serviceVersions[it] = ServiceState(2, 0, "OK")
                }
                publicLicences += Licence("bt-jaja-android", Date(now - 30 * day), Date(now + 365 * day), "k1", "public")
                restrictedLicences += Licence("fin-market-jaja", Date(now - 30 * day), Date(now + 365 * day), "k2", "restricted")
            }
        }
    }
}

class Customer(
    val id: Long,
    val accountId: Long,
    val productId: Int,
    val phoneNumber: String,
    var passcode: String,
    val firstName: String,
    val lastName: String,
    var email: String,
    val creditLimit: Double,
    var balance: Double,
    var cashbackBalance: Double,
) {
    val cards = mutableListOf<Card>()
    val transactions = mutableListOf<Transaction>()
    val statements = mutableListOf<Statement>()
    var directDebit: DirectDebit? = null
}

class Card(val id: Long, val maskedNumber: String, val holder: String, var status: String, val primary: Boolean)

class Transaction(val id: Long, val merchant: String, val amount: Double, val cardId: Long, val date: Date, val cashback: Double)

class Statement(val id: Long, val productionDate: Date, val dueDate: Date, val balance: Double, val minimumPayment: Double)

class DirectDebit(var accountNumber: String, var sortCode: String, var amountOption: String, var active: Boolean)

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

class Licence(val name: String, val from: Date, val expiry: Date, val key: String, val source: String)
