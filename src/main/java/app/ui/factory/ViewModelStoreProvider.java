package app.ui.factory;

import androidx.lifecycle.MutableLiveData;

/**
 * Anything exposing a view model store can be passed where this type is expected.
 */
public interface ViewModelStoreProvider {

    /**
     * Returns the store held by this provider.
     */
    MutableLiveData getViewModelStore();
}
