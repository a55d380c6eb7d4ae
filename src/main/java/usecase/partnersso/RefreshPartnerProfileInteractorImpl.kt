/*
 * Fetches a partner profile from profileApi and stores it in profileStore before returning it.
 * createContact exchanges a code and verifier for the profile, and lets failures propagate.
 * fetchContact catches any Exception, logs a warning and returns the first stored profile instead,
 * which may be null.
 */
package usecase.partnersso

import app.account.model.UserProfile as PartnerProfile
import app.auth3.DirectDebitApi
import app.contact.ContactService
import datasource.AccountTimelineDataSource
import jaja.co.uk.util.logging.Logger
import logcore.LogLevel

class RefreshPartnerProfileInteractorImpl (

    private val profileApi: DirectDebitApi,
    private val profileStore: AccountTimelineDataSource

    ): ContactService {


    override suspend fun createContact(code: String, codeVerifier: String): PartnerProfile {
        val profile = profileApi.fetchProfile(code, codeVerifier)
        profileStore.insertAll((listOf(profile)))
        return profile
    }


    override suspend fun fetchContact(): PartnerProfile? {
        return try {
            val profile = profileApi.fetchCurrentProfile()
            // A failure in insertAll also lands in the catch, so the stored copy is returned.
            profileStore.insertAll(listOf(profile))
            profile
        }
        catch (exception: Exception) {
            Logger.log(LogLevel.WARNING,"Failed to retrieve an updated Examplemart profile, using previous version if available", exception)
            // Fall back to the stored profile
            profileStore.getFirst()
        }
    }

}
