/*
 * Builds a typed sync error from a raw integer category, a raw integer code and a message, through
 * the nested factory.
 */
package app.sync.errors

import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.f_2

data class SyncErrorCode(val category: a_2, val code: a_2, val message: String) {
    object SyncErrorFactory {
        // Values without a matching enum entry are kept as unknown codes.
        fun create(category: Int, code: Int, message: String): SyncErrorCode {
            val errorCategory: a_2 = SyncErrorCategory.values()
                .find { it.code == category } ?: f_2(category)
            // Only the client, connection and session categories have code tables, and any other
            // category, including an unmatched one, takes the else branch; so category 99 with
            // code 5 yields f_2(99) and f_2(5).
            val errorCode: a_2 = when (errorCategory) {
                SyncErrorCategory.RLM_SYNC_ERROR_CATEGORY_CLIENT -> ClientErrorCode.values()
                    .find { it.code == code }
                SyncErrorCategory.RLM_SYNC_ERROR_CATEGORY_CONNECTION -> ConnectionErrorCode.values()
                    .find { it.code == code }
                SyncErrorCategory.RLM_SYNC_ERROR_CATEGORY_SESSION -> SessionErrorCode.values()
                    .find { it.code == code }
                else -> null
            } ?: f_2(code)
            return SyncErrorCode(errorCategory, errorCode, message)
        }
    }
}
