/*
 * Provides one shared ObjectEncoder, INSTANCE, for ProtoTypeA values. Loading the class runs the
 * static block. That block builds a ProtobufField descriptor with default int encoding for each of
 * tags 1 to 4 and passes each to a_2.f. encode casts its arguments to ProtoTypeA and
 * ObjectEncoderContext, so another type fails with ClassCastException.
 */
package app.model;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderA implements ObjectEncoder {
    public static final ProtoEncoderA INSTANCE = new ProtoEncoderA();

    // Field descriptors for protobuf tags 1 to 4; the results are not kept.
    static {
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(1, IntEncoding.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(2, IntEncoding.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(3, IntEncoding.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(4, IntEncoding.DEFAULT)));
    }

    // Always fails after the casts.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtoTypeA record = (ProtoTypeA) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
