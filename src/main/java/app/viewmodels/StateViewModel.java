package app.viewmodels;

import androidx.lifecycle.ViewModel;

import state.StateStore;

/**
 * Holds the given state store for the life of this view model.
 */
public final class StateViewModel extends ViewModel {
    public final StateStore state;
    public StateViewModel(StateStore stateStore) {
        this.state = stateStore;
    }
}
