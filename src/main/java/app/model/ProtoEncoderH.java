/*
 * Provides one shared ObjectEncoder, INSTANCE, whose encode takes ProtoTypeG values. Class loading
 * passes ProtobufField descriptors with default int encoding, for tags 1 and 2, to a_2.f. encode
 * casts its arguments to ProtoTypeG and ObjectEncoderContext, throwing ClassCastException on a
 * mismatch.
 */
package app.model;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderH implements ObjectEncoder {
    public static final ProtoEncoderH INSTANCE = new ProtoEncoderH();

    // Field descriptors for protobuf tags 1 and 2; the results are not kept.
    static {
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(1, IntEncoding.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(2, IntEncoding.DEFAULT)));
    }

    // Always fails after the casts.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtoTypeG record = (ProtoTypeG) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
