/*
 * Exposes a boolean flag as a Kotlin Flow that collectors observe over time.
 */
package app.state2;

import kotlinx.coroutines.flow.Flow;

public interface ObservableFlag {
    Flow<Boolean> observeFlag();
}
