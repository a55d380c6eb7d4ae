/*
 * Continuation object for the serialize function of KotlinxSerializationJsonExtensions. It keeps
 * the charset, serializer, content, raw value, value and channel across suspension, together with
 * the resume result and the state counter. The extensions instance it was built with is handed
 * back as the receiver when work resumes.
 */
package app.serialization2;

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions;
import io.ktor.utils.io.p_2;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.serialization.KSerializer;

@DebugMetadata(c = "io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions", f = "KotlinxSerializationJsonExtensions.kt", l = {80, 119, 89}, m = "serialize")
public final class SerializeContinuation<T> extends ContinuationImpl {
    public Charset charset;
    public KSerializer serializer;
    public ng.a_2 content;
    public Object rawValue;
    public Object value;
    public p_2 channel;
    public Object result;
    public int state;
    public final KotlinxSerializationJsonExtensions extensions;

    public SerializeContinuation(KotlinxSerializationJsonExtensions kotlinxSerializationJsonExtensions, Continuation<? super SerializeContinuation> continuation) {
        super((Continuation) continuation);
        this.extensions = kotlinxSerializationJsonExtensions;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of state marks this object as being resumed; c is then called with
        // null for its four other arguments and this object, so only what these fields hold
        // carries into the resumed call.
        this.state |= Integer.MIN_VALUE;
        return KotlinxSerializationJsonExtensions.c(this.extensions, null, null, null, null, this);
    }
}
