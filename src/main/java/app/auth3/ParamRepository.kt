package app.auth3

import agreement.AgreementParam

/**
 * The customer's notification preferences, by category.
 */
interface ParamRepository {
    suspend fun fetchPreferences(): Map<String, List<AgreementParam>>
}
