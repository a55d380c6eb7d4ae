/*
 * Unchecked exception carrying an API failure kind plus optional code and data; the two flags test
 * that kind against the NoConnection and Unauthorized instances.
 */
package jaja.co.uk.domain.api.exceptions

import androidx.annotation.Keep

@Keep
class APIException(
    val type : ApiException,
    message: String? = null,
    val code: String? = null,
    val data: Map<String, Any?>? = null
) : RuntimeException(message) {
    val isNetworkIssue: Boolean
        get() = type == ApiException.NoConnection.instance

    val isUnauthorized: Boolean
        get() = type == ApiException.Unauthorized.instance
}
