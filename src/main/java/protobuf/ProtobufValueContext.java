/*
 * Lets a ValueEncoder write exactly one value into the field that ProtobufEncoderContext has
 * prepared, using that context's descriptor and skipDefault; a second add in the same use throws
 * EncodingException.
 */
package protobuf;

import java.io.IOException;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

public final class ProtobufValueContext implements ValueEncoderContext {

    public final ProtobufEncoderContext encoder;
    public boolean written = false;
    public FieldDescriptor descriptor;
    public boolean skipDefault = false;

    public ProtobufValueContext(ProtobufEncoderContext encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (written) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        written = true;
        // Strings take the length-delimited path, so with skipDefault an empty string writes
        // nothing, yet written is still set.
        encoder.encodeObject(descriptor, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (written) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        written = true;
        encoder.encodeInt(descriptor, value ? 1 : 0, skipDefault);
        return this;
    }
}
