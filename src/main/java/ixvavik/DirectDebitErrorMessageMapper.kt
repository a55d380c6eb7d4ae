/*
 * Turns a failed direct debit call into a localised message: only an APIException gives text,
 * chosen by its code, while any other exception returns null.
 */
package ixvavik

import android.content.Context
import jaja.asda.co.uk.R
import jaja.co.uk.domain.api.exceptions.APIException

class DirectDebitErrorMessageMapper(private val context: Context) {

    fun getDirectDebitErrorMessage(exception: Exception): String? {
        val apiException = exception as? APIException
        return apiException?.let {
            // Only "40101" and "50100" have their own text; every other code falls to the
            // service-unavailable message.
            when (apiException.code) {
                TYPE_INVALID_BANK_DETAILS -> context.getString(R.string.direct_debit_tsys_verify_bank_details)
                TYPE_FORBIDDEN -> context.getString(R.string.direct_debit_tsys_experiencing_problem)
                else -> context.getString(R.string.direct_debit_tsys_service_unavailable)
            }
        }
    }

    companion object {
        private const val TYPE_INVALID_BANK_DETAILS = "40101"
        private const val TYPE_FORBIDDEN = "50100"
    }
}
