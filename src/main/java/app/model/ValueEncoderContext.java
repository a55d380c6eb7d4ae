/*
 * Accepts at most one value and forwards it to a ProtoWriter under the current fieldDescriptor and
 * inlined setting.
 */
package app.model;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueContext;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {
    /**
     * fieldDescriptor and inlined are public and read when add runs, so they must be set before a
     * value is added.
     */
    public FieldDescriptor fieldDescriptor;

    public boolean inlined = false;
    public final ProtoWriter objectEncoder;

    public boolean valueSet = false;

    public ValueEncoderContext(ProtoWriter protoWriter) {
        this.objectEncoder = protoWriter;
    }

    @Override
    public final ValueContext add(String str) throws IOException {
        // valueSet flips on the first add, and nothing in this class resets it. A second add of
        // either kind therefore throws EncodingException.
        if (!this.valueSet) {
            this.valueSet = true;
            this.objectEncoder.encodeValue(this.fieldDescriptor, str, this.inlined);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueContext add(boolean z) throws IOException {
        if (!this.valueSet) {
            this.valueSet = true;
            // A boolean is written through encodeInt as 1 for true and 0 for false.
            this.objectEncoder.encodeInt(this.fieldDescriptor, z ? 1 : 0, this.inlined);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
