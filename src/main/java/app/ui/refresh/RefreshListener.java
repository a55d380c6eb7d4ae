/*
 * Declares a single no-argument callback, onRefresh, for implementers to react to a refresh.
 */
package app.ui.refresh;

public interface RefreshListener {
    void onRefresh();
}
