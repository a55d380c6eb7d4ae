/*
 * Holds the suspended state of HttpStatement.execute between resumptions: two saved values in L$0
 * and L$1, the last resume value in result, and the step counter in label.
 */
package http.response;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "io.ktor.client.statement.HttpStatement", f = "HttpStatement.kt", l = {47, 50, 52, 52}, m = "execute")
public final class ExecuteContinuation<T> extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final HttpStatement this$0;

    public ExecuteContinuation(HttpStatement httpStatement, Continuation<? super ExecuteContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = httpStatement;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the top bit of label, then re-enters execute with a null first argument and this
        // continuation, so the resumed call continues from the step stored in label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
