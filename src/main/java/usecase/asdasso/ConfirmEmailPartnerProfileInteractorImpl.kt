/*
 * Implements ContactStore over a stored profile source and a contact service. getSettings streams
 * stored profiles and observeContacts fetches one profile from the service. Both pass values
 * through a filter that keeps only profiles awaiting email confirmation. refreshContacts reads the
 * first stored profile, marks it confirmed and saves it back.
 */
package usecase.asdasso

import app.contact.ContactService
import app.contact.ContactStore
import datasource.AccountTimelineDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import app.account.model.UserProfile as PartnerProfile

internal class ConfirmEmailPartnerProfileInteractorImpl(
    private val repository: AccountTimelineDataSource,
    private val refresher: ContactService,
) : ContactStore {

    /**
     * Nulls are removed before wrapping, so ActiveFilterFlow only tests non-null profiles.
     */
    override fun getSettings(): ActiveFilterFlow =
        repository.partnerProfileFlow.filterNotNull()
            .let(::ActiveFilterFlow)

    /**
     * fetchContact runs when this is called, not on collection; flowOf replays that one result to
     * each collector, and a null result gives an empty flow.
     */
    override suspend fun observeContacts(): Flow<PartnerProfile> =
        flowOf(refresher.fetchContact())
            .filterNotNull()
            .let(::RefreshFlow)

    /**
     * Marks the first stored entry confirmed, then saves it; does nothing when there is none.
     */
    override suspend fun refreshContacts() {
        val syncedSettings = repository.getFirst()
        syncedSettings?.markEmailConfirmed()
        // save gets the same object that markEmailConfirmed was just called on.
        if (syncedSettings != null) {
            repository.save(syncedSettings)
        }
    }

    /**
     * Same pending-confirmation filter as ActiveFilterFlow; observeContacts exposes it only as
     * Flow.
     */
    private class RefreshFlow(
        private val flow: Flow<PartnerProfile>,
    ) : Flow<PartnerProfile> {

        override suspend fun collect(collector: FlowCollector<PartnerProfile>) {
            flow.collect(RefreshFilterCollector(collector))
        }

        private class RefreshFilterCollector(
            private val collector: FlowCollector<PartnerProfile>,
        ) : FlowCollector<PartnerProfile> {

            override suspend fun emit(value: PartnerProfile) {
                if (value.isEmailConfirmationPending) {
                    collector.emit(value)
                }
            }
        }
    }
}
