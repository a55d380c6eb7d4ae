/*
 * Encoder that never writes anything; for a non-null value it throws EncodingException naming the
 * value's canonical class name.
 */
package app.model;

import encoders.EncodingException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ThrowingEncoder implements ProtoEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override
    public final void encode(Object obj, Object context) {
        Output output = (Output) context;
        // A class with no canonical name appears as "null" through String.valueOf.
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
