/*
 * Writes fields in Protocol Buffer wire format to a swappable output stream. Each field's Protobuf
 * property supplies its field number and integer encoding; encodeObject picks the wire format from
 * the value's runtime type and sends nested objects and map entries through encodeNested, which
 * measures a message in a counting pass before writing it. Value encoders write through the one
 * shared valueContext.
 */
package protobuf;

import androidx.databinding.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

public final class ProtobufEncoderContext implements ObjectEncoderContext {

    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        // The key descriptor gets field number 1 and the value descriptor field number 2; both are
        // built once at class load.
        final ProtobufBuilder keyBuilder = ProtobufBuilder.builder();
        keyBuilder.tag = 1;
        final HashMap keyProperties = o_2.d(Protobuf.class, keyBuilder.build());
        KEY_DESCRIPTOR = new FieldDescriptor("key", com.google.android.material.datepicker.h_2.c(keyProperties));
        final ProtobufBuilder valueBuilder = ProtobufBuilder.builder();
        valueBuilder.tag = 2;
        final HashMap valueProperties = o_2.d(Protobuf.class, valueBuilder.build());
        VALUE_DESCRIPTOR = new FieldDescriptor("value", com.google.android.material.datepicker.h_2.c(valueProperties));
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * Shared by every value-encoder call; encodeObject resets written and sets descriptor and
     * skipDefault immediately before each use.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);

    /**
     * Not final, because encodeNested swaps in a counting stream for the measuring pass.
     */
    public OutputStream output;

    public ProtobufEncoderContext(
            final ByteArrayOutputStream output,
            final Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            final Map<Class<?>, ValueEncoder<?>> valueEncoders,
            final ObjectEncoder<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static int getFieldNumber(final FieldDescriptor fieldDescriptor) {
        final Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException(
                    "Field has no @Protobuf config");
        }
        return ((ProtobufBuilder.ProtobufAnnotation) protobuf).tag;
    }

    /**
     * Passes skipDefault as true, so null, empty strings and byte arrays, zero numbers, false and
     * empty nested messages write nothing.
     */
    @Override
    public final ObjectEncoderContext add(
            final FieldDescriptor field, final Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    /**
     * The key is the field number shifted left three bits plus the wire type. Example with
     * DEFAULT, field 2 and value 150: key 0x10, then 0x96 0x01.
     */
    public final void encodeInt(final FieldDescriptor field, final int value, final boolean skipDefault)
            throws IOException {
        // This check runs before the property lookup, so a skipped zero never throws, even for a
        // field without Protobuf config.
        if (skipDefault && value == 0) {
            return;
        }

        final Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException(
                    "Field has no @Protobuf config");
        }

        // the low three bits of the key hold the wire type: 0 varint, 5 fixed 32-bit
        switch (((ProtobufBuilder.ProtobufAnnotation) protobuf).intEncoding) {
            case DEFAULT:
                writeVarInt32(
                        ((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3);
                // A negative int takes five bytes, because writeVarInt32 shifts unsigned.
                writeVarInt32(value);
                break;
            case SIGNED:
                writeVarInt32(
                        ((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3);
                // ZigZag keeps small magnitudes short: 0 stays 0, -1 becomes 1, 1 becomes 2 and -2
                // becomes 3.
                writeVarInt32((value << 1) ^ (value >> 31));
                break;
            case FIXED:
                writeVarInt32(
                        (((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3)
                                | 5);
                // Four bytes, least significant first: 1 is written as 01 00 00 00.
                output.write(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(value)
                        .array());
                break;
            default:
                break;
        }
    }

    public final void encodeLong(final FieldDescriptor field, final long value, final boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0L) {
            return;
        }
        final Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException(
                    "Field has no @Protobuf config");
        }

        // the low three bits of the key hold the wire type: 0 varint, 1 fixed 64-bit
        switch (((ProtobufBuilder.ProtobufAnnotation) protobuf).intEncoding) {
            case DEFAULT:
                writeVarInt32(
                        ((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3);
                // A negative long takes ten bytes here, consuming 64 bits at seven per byte.
                writeVarInt64(value);
                break;
            case SIGNED:
                writeVarInt32(
                        ((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3);
                // value >> 63 is all ones for negatives, so -1 becomes 1 and 1 becomes 2.
                writeVarInt64((value >> 63) ^ (value << 1));
                break;
            case FIXED:
                writeVarInt32(
                        (((ProtobufBuilder.ProtobufAnnotation) protobuf).tag << 3)
                                | 1);
                output.write(ByteBuffer.allocate(Long.SIZE / Byte.SIZE)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putLong(value)
                        .array());
                break;
            default:
                break;
        }
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, final boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    /**
     * The order of checks matters. Null returns first, so null collection items are dropped.
     * Double and Float come before Number so they get fixed-width encoding. Registered encoders
     * are tried before the NumberProvider and Enum branches, so a registered enum encoder takes
     * precedence over the ordinal.
     */
    public final void encodeObject(final FieldDescriptor field, final Object obj,
                              final boolean skipDefault)
            throws IOException {
        if (obj == null) {
            return;
        } else if (obj instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence) obj;
            // Emptiness is judged by char count, but the prefix counts UTF-8 bytes: "hé" has 2
            // chars and is written as key, 0x03, then 3 bytes.
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // wire type 2: length-delimited
            writeVarInt32((getFieldNumber(field) << 3) | 2);
            final byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarInt32(bytes.length);
            output.write(bytes);
        } else if (obj instanceof Collection) {
            final Collection<?> collection = (Collection<?>) obj;
            // Each item repeats the key, forming a repeated field; an empty collection writes
            // nothing, and a nested collection is flattened into the same field.
            for (final Object collectionItem : collection) {
                // we always want to encode collection items
                encodeObject(field, collectionItem, false);
            }
        } else if (obj instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) obj;
            // Each entry becomes its own nested message under this field, even if it encodes to
            // zero bytes.
            for (final Object entry : map.entrySet()) {
                // we always want to encode map entries
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
        } else if (obj instanceof Double) {
            final double d = (Double) obj;
            // -0.0 == 0.0 holds, so negative zero is skipped too; NaN never equals zero and is
            // written.
            if (skipDefault && d == 0.0) {
                return;
            }
            // wire type 1: fixed 64-bit
            writeVarInt32((getFieldNumber(field) << 3) | 1);
            output.write(ByteBuffer.allocate(Double.SIZE / Byte.SIZE)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putDouble(d)
                    .array());
        } else if (obj instanceof Float) {
            final float f = (Float) obj;
            if (skipDefault && f == 0.0) {
                return;
            }
            // wire type 5: fixed 32-bit
            writeVarInt32((getFieldNumber(field) << 3) | 5);
            output.write(ByteBuffer.allocate(Float.SIZE / Byte.SIZE)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putFloat(f)
                    .array());
        } else if (obj instanceof Number) {
            // Other Number types widen to long and follow the field's intEncoding, so an Integer
            // -1 under DEFAULT takes ten bytes.
            encodeLong(field, ((Number) obj).longValue(), skipDefault);
        } else if (obj instanceof Boolean) {
            encodeInt(field, (Boolean) obj ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            final byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarInt32((getFieldNumber(field) << 3) | 2);
            writeVarInt32(bytes.length);
            output.write(bytes);
        } else {
            final ObjectEncoder<Object> encoder =
                    (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
            if (encoder != null) {
                encodeNested(encoder, field, obj, skipDefault);
            } else {
                final ValueEncoder<Object> valueEncoder =
                        (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // Reset every time, since the shared context still holds the previous call's
                    // flag and field.
                    valueContext.written = false;
                    valueContext.descriptor = field;
                    valueContext.skipDefault = skipDefault;
                    valueEncoder.encode(obj, valueContext);
                } else if (obj instanceof NumberProvider) {
                    encodeInt(field, ((NumberProvider) obj).getNumber(), skipDefault);
                } else if (obj instanceof Enum) {
                    // Written as the ordinal, so reordering the enum constants changes the encoded
                    // numbers.
                    encodeInt(field, ((Enum) obj).ordinal(), skipDefault);
                } else {
                    // Unmatched types go to the fallback as a nested message; a ThrowingEncoder
                    // fallback throws here.
                    encodeNested(fallbackEncoder, field, obj, skipDefault);
                }
            }
        }
    }

    /**
     * Runs the encoder twice, once to measure and once to write, so the encoder must emit
     * identical bytes both times. As a result, a message nested three levels below the top is
     * encoded 2^3 = 8 times.
     */
    public final void encodeNested(final ObjectEncoder encoder, final FieldDescriptor field,
                              final Object obj, final boolean skipDefault)
            throws IOException {
        // a first pass into a counting stream yields the length prefix
        final long byteCount;
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            final OutputStream outputBefore = this.output;
            this.output = countingOutputStream;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restored in finally, so an encoder exception does not leave later writes going
                // to the counting stream.
                this.output = outputBefore;
            }

            byteCount = countingOutputStream.count;
        }
        // Omitted only when skipDefault is set; collection items and map entries still get a key
        // and a zero length.
        if (skipDefault && byteCount == 0L) {
            return;
        }
        writeVarInt32((getFieldNumber(field) << 3) | 2);
        writeVarInt64(byteCount);
        encoder.encode(obj, this);
    }

    /**
     * Writes seven bits per byte, lowest group first, with the high bit set on every byte but the
     * last: 300 becomes 0xAC 0x02.
     */
    public final void writeVarInt32(int value) throws IOException {
        while (true) {
            if ((value & ~0x7F) == 0) {
                output.write(value & 0x7F);
                return;
            } else {
                output.write((value & 0x7F) | 0x80);
                // The unsigned shift lets a negative value end after five bytes; an arithmetic
                // shift would keep the sign bits and never reach zero.
                value >>>= 7;
            }
        }
    }

    public final void writeVarInt64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                output.write(((int) value) & 0x7F);
                return;
            } else {
                output.write(((int) value & 0x7F) | 0x80);
                // Unsigned shift again, so negatives end after ten bytes.
                value >>>= 7;
            }
        }
    }
}
