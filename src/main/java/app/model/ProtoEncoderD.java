/*
 * Provides one shared ObjectEncoder, INSTANCE, for ProtoTypeD values. Class loading runs the
 * static block. It passes a ProtobufField descriptor with default int encoding for tags 1 to 3 to
 * a_2.f. encode casts its arguments to ProtoTypeD and ObjectEncoderContext, so a wrong type throws
 * ClassCastException.
 */
package app.model;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProtoEncoderD implements ObjectEncoder {
    public static final ProtoEncoderD INSTANCE = new ProtoEncoderD();

    // Field descriptors for protobuf tags 1 to 3; the results are not kept.
    static {
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(1, IntEncoding.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(2, IntEncoding.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(AnnotationMaps.of(ProtobufField.class, new ProtobufFieldImpl(3, IntEncoding.DEFAULT)));
    }

    // Always fails after the casts.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtoTypeD record = (ProtoTypeD) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
