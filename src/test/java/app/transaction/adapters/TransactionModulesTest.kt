/*
 * Drives transaction tags, tag suggestions and receipts through ChatModules.chatModule under Koin,
 * over a Realm-backed AccountTransactionRepository seeded with transactions 42 and 43. A test
 * module supplies that store as the CustomerAddressDataSource, fake RemoteTagSource and
 * ReceiptRepository objects, and a LongFetcher that returns 31. The remote fake serves serverTags
 * and records each add and delete call as a line in remoteCalls, so tests can check what was sent.
 * Each test takes RecordRepository, PayloadSource or ChecksRepository from GlobalContext and works
 * with keys such as f:42.
 */
package app.transaction.adapters

import account.timeline.AccountTransaction
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.model.TransactionReceipt
import app.auth3.ReceiptRepository
import app.auth3.RemoteTagSource
import app.chat.factories2.ChatModules
import app.mapper.AccountTransactionMapper
import app.repository.AccountTransactionRepository
import app.session.LongFetcher
import app.transaction.ChecksRepository
import app.transaction.PayloadSource
import app.transaction.RecordRepository
import datasource.CustomerAddressDataSource
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Transaction tags and receipts through the app's ChatModules, over the stored transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionModulesTest {
    /**
     * Tags the remote fake returns on every fetch, handed out as a copy via toList.
     */
    private val serverTags = mutableListOf("coffee", "Work")
    /**
     * Each remote add or delete appends one line of its arguments here, in call order.
     */
    private val remoteCalls = mutableListOf<String>()
    private val remote = object : RemoteTagSource {
        override suspend fun getTransactionTags(userId: Long, transactionUid: String, accountId: Long) = serverTags.toList()

        override suspend fun addTransactionTags(tags: List<String>, userId: Long, accountId: Long, transactionUid: String) {
            remoteCalls += "add $userId $accountId $transactionUid $tags"
        }

        override suspend fun deleteTransactionTag(userId: Long, accountId: Long, usertag: String, transactionUid: String) {
            remoteCalls += "delete $userId $accountId $usertag $transactionUid"
        }
    }
    /**
     * loadReceipts returns receipts 7 and 8 for any transaction, each carrying the transaction id
     * as text. downloadReceipt names its File after the customerName argument, and deleteReceipt
     * does nothing.
     */
    private val receipts = object : ReceiptRepository {
        override suspend fun loadReceipts(customerId: Long, receiptKey: String, transactionId: Long) =
            listOf(TransactionReceipt(7, "u7", "$transactionId"), TransactionReceipt(8, "u8", "$transactionId"))

        override suspend fun downloadReceipt(customerId: Long, transactionId: Long, receiptKey: String, customerName: String) =
            File(customerName)

        override suspend fun uploadReceipt(customerId: Long, transactionId: Long, receiptKey: String, receiptFile: File) =
            TransactionReceipt(9, receiptFile.name, "$transactionId")

        override suspend fun deleteReceipt(customerId: Long, receiptKey: String, transactionId: Long, receiptId: Long) {}
    }
    /**
     * Built in setUp after Realm has been initialised and given its default configuration.
     */
    private lateinit var store: AccountTransactionRepository

    /**
     * Only id, tags and time vary; at is epoch milliseconds.
     */
    private fun transaction(id: Long, tags: List<String>, at: Long) = AccountTransaction(
        id, 1, 1, AccountTransaction.Merchant("Coffee House", null), null, 0, "TRX",
        "Coffee House", null, "PURCHASE", "D", "GBP", "1.00", "GBP", "1.00", "GBP", "1.00", "****1234", 1, null, tags, null, 0.0,
        null, Date(at), null, "P", null, 0.0, null
    )

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("transaction-tags.realm").build())
        store = AccountTransactionRepository("uniqueId", AccountTransactionDTO::class.java, AccountTransactionMapper(), Dispatchers.Unconfined)
        // Both transactions carry coffee, and 43 adds Cinema and an upper-case COFFEE for the
        // suggestion test.
        store.insertAll(listOf(transaction(42, listOf("coffee"), 1_000), transaction(43, listOf("Cinema", "coffee", "COFFEE"), 2_000)))
        // Koin starts in every setUp and stops in tearDown, because calling startKoin while a Koin
        // context is running throws.
        startKoin {
            modules(ChatModules.chatModule, module {
                single<CustomerAddressDataSource> { store }
                factory<RemoteTagSource> { remote }
                factory<ReceiptRepository> { receipts }
                // Every LongFetcher call yields 31, the user id that shows up in remoteCalls.
                factory<LongFetcher> { LongFetcher { 31L } }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tagsAreRefreshedRemovedAndReplacedOnBothSides() = runBlocking {
        val tags = GlobalContext.get().get<RecordRepository>()

        // After delete, list is expected to give the server's tags. rename with coffee then
        // removes that tag through one remote delete, and update replaces the tags with lunch and
        // team through one remote add.
        tags.delete("f:42")
        val refreshed = tags.list("f:42")
        tags.rename("f:42", "coffee")
        val removed = tags.list("f:42")
        tags.update("f:42", listOf("lunch", "team"))

        assertEquals(listOf("coffee", "Work"), refreshed)
        assertEquals(listOf("Work"), removed)
        assertEquals(listOf("lunch", "team"), tags.open("f:42").first())
        // Read through the fake's formats: 31 is the user from LongFetcher, 42 arrives as
        // accountId, and f arrives as transactionUid, both of the last taken from the key f:42.
        assertEquals(listOf("delete 31 42 coffee f", "add 31 42 f [lunch, team]"), remoteCalls)
    }

    @Test
    fun aTransactionNotStoredIsLeftAlone() = runBlocking {
        val tags = GlobalContext.get().get<RecordRepository>()

        // No stored transaction has id 99, so these calls are expected to change nothing and send
        // no remote call.
        tags.delete("f:99")
        tags.rename("f:99", "coffee")

        assertEquals(emptyList<String>(), tags.list("f:99"))
        assertEquals(emptyList<String>(), remoteCalls)
    }

    @Test
    fun tagSuggestionsMatchTheStartIgnoringCase() = runBlocking {
        // Prefix c matches Cinema and every coffee spelling regardless of case; the three coffee
        // tags come back as one entry.
        assertEquals(listOf("Cinema", "coffee"), GlobalContext.get().get<PayloadSource>().fetchPayload("c"))
    }

    @Test
    fun receiptsAreLoadedAsNamedFiles() = runBlocking {
        val loaded = GlobalContext.get().get<ChecksRepository>().loadList("f:42", "A1")

        // Each file is named from the receipt key and receipt id, e.g. A1 Receipt 7. The name
        // travels through downloadReceipt's customerName argument, which the fake uses as the file
        // name.
        assertEquals(listOf("A1 Receipt 7", "A1 Receipt 8"), loaded.map { it.loadedFile!!.name })
        assertEquals(listOf(7L, 8L), loaded.map { it.receipt.getId() })
    }
}
