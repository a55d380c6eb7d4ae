/*
 * Supplies a flow that emits one null item and then completes.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EmptyFlowSource implements FlowSource {
    @Override // app.flow.FlowSource
    public final Flow<Object> items() {
        return FlowKt.flowOf(null);
    }
}
