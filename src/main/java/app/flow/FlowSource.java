/*
 * Contract for any source that exposes its items as a Kotlin flow.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    Flow<Object> items();
}
