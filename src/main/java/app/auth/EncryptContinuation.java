/*
 * Keeps the state of a suspended encrypt call so it can resume: the plain text, the outer service,
 * the label and the latest result live here between steps. On resume, invokeSuspend calls
 * service.read again with a null argument and this continuation.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.service.impl.DataEncryptionServiceImpl", f = "DataEncryptionServiceImpl.kt", l = {14}, m = "encrypt")
public final class EncryptContinuation extends ContinuationImpl {
    public final EncryptedPayloadFactory service;
    public int label;
    public EncryptedPayloadFactory outer;
    public Object result;
    public String plainText;

    public EncryptContinuation(EncryptedPayloadFactory _this, Continuation<? super EncryptContinuation> continuation) {
        super((Continuation) continuation);
        this.service = _this;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the lower bits are kept, so for example label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.service.read(null, this);
    }
}
