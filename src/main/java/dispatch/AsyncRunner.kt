/*
 * execute and invoke are the same call. The order of the catches decides which failure type each
 * exception becomes.
 */
package dispatch

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs one back-end call off the main thread and turns its failures into [APIException]: no
 * connection, unauthorized (401/403) or the HTTP code, with the code and message of the error body.
 */
class AsyncRunner(val gson: Gson) {

    suspend fun <T> execute(block: suspend () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown as is so a cancelled call stays cancelled; the last catch would otherwise
            // turn it into Unexpected.
            throw e
        } catch (e: APIException) {
            throw e
        } catch (e: HttpException) {
            throw httpError(e)
        } catch (e: IOException) {
            throw APIException(ApiException.NoConnection.instance, e.message)
        } catch (e: Exception) {
            throw APIException(ApiException.Unexpected.instance, e.message)
        }
    }

    suspend operator fun <T> invoke(block: suspend () -> T): T = execute(block)

    private fun httpError(e: HttpException): APIException {
        // 401 and 403 map to Unauthorized; any other code, such as 500, becomes
        // HttpException(500).
        val type = when (e.code()) {
            401, 403 -> ApiException.Unauthorized.instance
            else -> ApiException.HttpException(e.code())
        }
        // A missing, empty or non-JSON error body yields null here, so the message falls back to
        // the HTTP message and the code to null. A non-primitive "message" or "code" falls back in
        // the same way.
        val body = runCatching {
            gson.fromJson(e.response()?.errorBody()?.string(), JsonObject::class.java)
        }.getOrNull()
        return APIException(
            type,
            body?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: e.message(),
            body?.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        )
    }
}
