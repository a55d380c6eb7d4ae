/*
 * Fetches notification preferences through the account API and returns only their params map.
 */
package app.api.impl

import agreement.AgreementParam

class NotificationPreferencesLambda(
    private val api: NotificationApiImpl,
) : suspend () -> Map<String, List<AgreementParam>> {
    override suspend operator fun invoke() = api.api.notificationPreferences().params
}
