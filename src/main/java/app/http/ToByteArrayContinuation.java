/*
 * Holds the state of a suspended toByteArray call. On resume, invokeSuspend stores the result,
 * sets the label's sign bit and re-enters LoadCategoriesContinuation.toByteArray with a null first
 * argument and this continuation.
 */
package app.http;

import app.geometry.LoadCategoriesContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.util.ByteChannelsKt", f = "ByteChannels.kt", l = {88}, m = "toByteArray")
public final class ToByteArrayContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ToByteArrayContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LoadCategoriesContinuation.toByteArray(null, this);
    }

    // This no-argument constructor always throws, so only the constructor that takes a completion
    // produces a usable object.
    public ToByteArrayContinuation() {
        super(null);
        throw null;
    }
}
