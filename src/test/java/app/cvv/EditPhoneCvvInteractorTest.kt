/*
 * Tests EditPhoneCvvInteractor.validateCvv against fakes of its four dependencies built with
 * java.lang.reflect.Proxy. Each fake answers by method name. The storage fake encrypts as
 * "enc(x)", the account-activity fake throws on any call, and the transaction source records its
 * first four arguments and then throws an APIException carrying a chosen server code. Each test
 * checks the request that was sent and the error the code maps to.
 */
package app.cvv

import api.TransactionUpdateSource
import app.card.validation.CardRepository
import app.result.Result
import app.security.keys.PublicKey
import app.session.StorageReader
import datasource.AccountActivityDataSource
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.usecase.card.cvv.errors.EditPhoneNumberCvvValidationError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class EditPhoneCvvInteractorTest {

    /**
     * Proxy passes null args for methods with no parameters, so an empty array is passed instead.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /** The card server refuses the CVV with [code]; the request it got is kept in [sent]. */
    private fun interactor(code: String, sent: MutableList<Any?>) = EditPhoneCvvInteractor(
        fake<StorageReader> { _, args -> PublicKey("key-1", "pub") to "enc(${args[0]})" },
        fake<AccountActivityDataSource> { name, _ -> error("no local step expected: $name") },
        fake<CardRepository> { name, _ -> if (name == "fetchCardCount") 7L else error(name) },
        fake<TransactionUpdateSource> { name, args ->
            check(name == "updateTransaction")
            // Only the first four arguments are kept; any later ones are not checked.
            sent.addAll(args.take(4))
            // HTTP 400 with the chosen server code, the refusal path the interactor has to map.
            throw APIException(ApiException.HttpException(400), code = code)
        },
    )

    @Test
    fun refusedCvvSendsEncryptedCvvAndMapsTheServerCode() = runBlocking {
        val sent = mutableListOf<Any?>()
        // The phone number is not among the four recorded arguments.
        val result = interactor("13102", sent).validateCvv("123", "scope-token", "07700900123")

        // Server code 13102 maps to the permanent attempts lock.
        assertEquals(Result.Failure(EditPhoneNumberCvvValidationError.LIMIT_OF_ATTEMPTS_PERMANENT_LOCK), result)
        // Worked values: 7L comes from fetchCardCount, "key-1" from the PublicKey the storage fake
        // returns, and "enc(123)" from that fake wrapping the CVV "123".
        assertEquals(listOf(7L, "scope-token", "key-1", "enc(123)"), sent)
    }

    @Test
    fun unknownServerCodeIsValidationFailed() = runBlocking {
        val result = interactor("99999", mutableListOf()).validateCvv("123", "scope-token", "07700900123")

        // A code the interactor does not know falls back to VALIDATION_FAILED.
        assertEquals(Result.Failure(EditPhoneNumberCvvValidationError.VALIDATION_FAILED), result)
    }
}
