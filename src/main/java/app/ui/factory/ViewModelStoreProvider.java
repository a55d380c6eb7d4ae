package app.ui.factory;

import androidx.lifecycle.p0_2;

/**
 * Anything exposing a view model store can be passed where this type is expected.
 */
public interface ViewModelStoreProvider {

    /**
     * Returns the store held by this provider.
     */
    p0_2 getViewModelStore();
}
