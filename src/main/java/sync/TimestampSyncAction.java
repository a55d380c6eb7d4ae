/*
 * Fetches balance transfer offers from the repository, stamped with the clock's current time.
 */
package sync;

import app.auth3.ViewModelRepository;

import app.session.Clock;

import app.sync2.SyncStatusProvider;

import balancetransfer.BalanceTransferOffersContent;

import kotlin.coroutines.Continuation;

public final class TimestampSyncAction implements SyncStatusProvider {

    public final Clock clock;
    public final ViewModelRepository repository;

    public TimestampSyncAction(ViewModelRepository repository, Clock clock) {
        this.repository = repository;
        this.clock = clock;
    }


    @Override
    public final Object fetchStatus(Continuation<? super BalanceTransferOffersContent> continuation) {
        // The time is read once per call, before the request, so each fetch carries a fresh
        // timestamp; the repository's result or suspension marker is returned unchanged.
        long time = this.clock.now();
        return this.repository.offers(time, continuation);
    }
}
