/*
 * Fetches consent status from the repository on the caller's context, then on the main scope
 * splits the consents into active and inactive lists and publishes the account info.
 */
package bravoza

import kotlinx.coroutines.withContext

suspend fun ListOfThirdPartyConsentsViewModel.refreshConsents() {
    val consentStatus = repository.getConsentStatus()
    withContext(mainScope.coroutineContext) {
        activeConsents.value = consentStatus.consents.filter { it.isActive() }
        inactiveConsents.value = consentStatus.consents.filter { !it.isActive() }
        accountInfoLiveData.value = consentStatus.accountInfo
    }
}
