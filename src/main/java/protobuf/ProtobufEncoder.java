/*
 * Top-level encoding entry point: it keeps class-keyed tables of object and value encoders plus a
 * fallback, and each encode call builds a fresh ProtobufEncoderContext over those tables and the
 * given stream before handing the object to its registered encoder. The tables are stored by
 * reference, so later changes to them affect later calls.
 */
package protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import encoderconfig.EncoderConfig;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

/**
 * An encoder which is able to encode a given object into Protocol Buffer format.
 * <p>
 * See {@link ProtobufEncoderContext} for the encoding functions it invokes.
 */
public final class ProtobufEncoder {

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufEncoder(
            HashMap<Class<?>, ObjectEncoder<?>> objectEncoders,
            HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
            ThrowingEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(ByteArrayOutputStream output, Object obj) throws IOException {
        final ProtobufEncoderContext ctx =
                new ProtobufEncoderContext(output, objectEncoders, valueEncoders, fallbackEncoder);
        // A null object writes nothing and never reaches the encoder lookup.
        if (obj == null) {
            return;
        }

        // The lookup uses the exact runtime class, so a subclass of a registered type throws;
        // unlike nested fields, no value encoder or fallback is tried at the top level.
        final ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException(
                    "No encoder for " + obj.getClass());
        }
        encoder.encode(obj, ctx);
    }

    public static final class ProtobufConfigurator
            implements EncoderConfig<ProtobufConfigurator> {
        /**
         * A single shared ThrowingEncoder instance.
         */
        public static final ThrowingEncoder DEFAULT_ENCODER = new ThrowingEncoder();
    }
}
