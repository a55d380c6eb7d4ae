package app.viewmodels;

import androidx.lifecycle.ViewModel;

import app.verify.StatusHolder;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Keeps the given status holder for the life of this view model.
 */
public final class RepositoryViewModel extends ViewModel {
    public final StatusHolder repository;
    public RepositoryViewModel(StatusHolder statusHolder) {
        this.repository = statusHolder;
    }

    /** Polls the ID&V session and emits the one state it reaches (see GetSessionUrlCollector). */
    public final Flow<SessionUrlState> getSessionUrl() {
        return FlowKt.flow((collector, continuation) -> new GetSessionUrlCollector(this).collect(collector, continuation));
    }
}
