/*
 * Exposes availability as a Kotlin Flow that emits Boolean values.
 */
package domain.availability;

import kotlinx.coroutines.flow.Flow;

public interface AvailabilityObserver {
    Flow<Boolean> observeAvailability();
}
