/*
 * Fallback that rejects every object by throwing EncodingException with its canonical class name,
 * which is null for anonymous or local classes.
 */
package protobuf;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class ThrowingEncoder implements ObjectEncoder<Object> {

    @Override
    public final void encode(Object toEncode, ObjectEncoderContext ctx) {
        throw new EncodingException(String.format(
                "Couldn't find encoder for type %s", toEncode.getClass().getCanonicalName()));
    }
}
