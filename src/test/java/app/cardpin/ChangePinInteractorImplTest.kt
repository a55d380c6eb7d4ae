/*
 * Checks that ChangePinInteractorImpl.save sends the PIN to the PIN server sealed with the fetched
 * public key. Every collaborator is a small inline object: PinServer records setCardPin calls,
 * cipher marks its output by prefixing the key and reversing the data, and cards reports a card
 * count of 42. The single expected call shows which source each argument was taken from.
 */
package app.cardpin

import app.auth3.CardPinRepository
import api.TransactionUpdateSource
import app.card.validation.CardRepository
import app.logging.AppLogger
import app.security.keys.PublicKey
import app.session.StorageReader
import jaja.co.uk.domain.entity.CreditCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ChangePinInteractorImplTest {

    /** The PIN server: hands out key "k7" and records each PIN set on a card. */
    private class PinServer : CardPinRepository {
        /**
         * Each entry holds cardId, scope, cardPin and key from one setCardPin call.
         */
        val pins = mutableListOf<List<Any>>()
        override suspend fun publicKey(): Response<String> = Response.success("")
        override suspend fun fetchPublicKey() = PublicKey("k7", "KEY")
        override suspend fun setNewPin(cardId: Long, key: String, pin: String) {}
        override suspend fun setCardPin(cardId: Long, scope: String, cardPin: String, key: String) {
            pins += listOf(cardId, scope, cardPin, key)
        }
    }

    private val tokens = object : TransactionUpdateSource {
        override suspend fun requestToken(id: Long, type: String, keyId: String, encryptedData: String) = "token"
        // error("not asked") throws if save ever tries to update a transaction.
        override suspend fun updateTransaction(id: Long, token: String, keyId: String, encryptedData: String) = error("not asked")
    }
    private val sealer = object : StorageReader {
        override suspend fun read(str: String): Any = PublicKey("k7", "KEY") to str
    }
    private val cipher = object : AppLogger {
        // The output is easy to trace: key KEY and PIN 1234 give KEY:4321.
        override fun encrypt(publicKey: String, data: ByteArray) = "$publicKey:" + String(data).reversed()
    }
    private val cards = object : CardRepository {
        override fun pickCard(action: List<CreditCard>): CreditCard? = null
        override suspend fun fetchCardSerializable(): Any? = null
        override suspend fun fetchDefaultCard(): CreditCard? = null
        override suspend fun fetchSelectedCard(): CreditCard? = null
        override fun getCardFlow(): Flow<CreditCard> = emptyFlow()
        override suspend fun fetchCardCount(): Long = 42L
    }

    @Test
    fun savePinSendsThePinSealedWithTheFetchedKeyAndTheCvvTokenAsScope() = runBlocking {
        val server = PinServer()
        ChangePinInteractorImpl(server, tokens, sealer, cipher, cards).save("1234", "cvv-token")

        // Traced through the objects above, card id 42 can only come from fetchCardCount and the
        // scope is the CVV token passed to save. The PIN 1234 becomes KEY:4321 through cipher, and
        // k7 is the key id from fetchPublicKey.
        assertEquals(listOf(listOf<Any>(42L, "cvv-token", "KEY:4321", "k7")), server.pins)
    }
}
