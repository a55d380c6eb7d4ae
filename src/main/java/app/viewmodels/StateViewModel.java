/*
 * Androidx ViewModel that only holds the AnalyticsTracker passed to its constructor, as the final
 * field state.
 */
package app.viewmodels;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;

public final class StateViewModel extends ViewModel {
    public final AnalyticsTracker state;
    public StateViewModel(AnalyticsTracker stateStore) {
        this.state = stateStore;
    }
}
