/*
 * Writes values to a byte stream in protobuf wire format. The add methods and encodeValue choose
 * the wire form from the value's Java type, fieldNumber turns a descriptor's FieldMarker into a
 * tag number, and writeVarint32/64 emit base-128 integers. Nested messages go through
 * encodeMessage, which runs their ProtoEncoder twice: once into a counter to learn the length,
 * then into the real stream. Encoders call back into this writer, so the output field is shared
 * state that is swapped and restored.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.Output;
import encoders.ProtoEncoder;
import encoders.TypedValueEncoder;

public final class ProtoWriter implements Output {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Descriptors for field numbers 1 and 2, named key and value, both in default encoding.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    /**
     * Both maps are keyed by exact runtime class and looked up with getClass, so a subclass does
     * not match its parent's entry.
     */
    public final Map valueEncoders;
    public final Map objectEncoders;
    public final ProtoEncoder fallbackEncoder;
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
    public static final NullEncoder NULL_ENCODER;
    /**
     * Not final: encodeMessage points it at a counting stream while measuring and restores it
     * afterwards.
     */
    public OutputStream output;

    static {
        ProtoFieldTag protoFieldTag = new ProtoFieldTag(1, EncodingMode.DEFAULT);
        HashMap hashMap = new HashMap();
        hashMap.put(FieldMarker.class, protoFieldTag);
        KEY_DESCRIPTOR = new FieldDescriptor("key", com.google.android.material.datepicker.h_2.c(hashMap));
        ProtoFieldTag protoFieldTag2 = new ProtoFieldTag(2, EncodingMode.DEFAULT);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(FieldMarker.class, protoFieldTag2);
        VALUE_DESCRIPTOR = new FieldDescriptor("value", com.google.android.material.datepicker.h_2.c(hashMap2));
        NULL_ENCODER = NullEncoder.INSTANCE;
    }

    public ProtoWriter(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, ProtoEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * An untagged descriptor throws EncodingException; callers shift the returned number left by 3
     * and combine it with a wire type.
     */
    public static int fieldNumber(FieldDescriptor descriptor) {
        FieldMarker fieldMarker = (FieldMarker) descriptor.getProperty(FieldMarker.class);
        if (fieldMarker == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtoFieldTag) fieldMarker).number;
    }

    @Override
    public final Output add(FieldDescriptor descriptor, Object obj) throws IOException {
        encodeValue(descriptor, obj, true);
        return this;
    }

    /**
     * The flag z means skip default values: when true, empty text, zero numbers, false, empty
     * arrays and zero-length messages write nothing.
     */
    public final void encodeValue(FieldDescriptor descriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
        } else if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (!z || charSequence.length() != 0) {
                // Wire type 2 is length-delimited: for field 3 and "hi" this writes 26, then 2,
                // then the two UTF-8 bytes.
                writeVarint32((fieldNumber(descriptor) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
            }
        } else if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                // Elements are written one after another under the same field number, with z false
                // so that zero elements are kept.
                encodeValue(descriptor, it.next(), false);
            }
        } else if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                ProtoEncoder protoEncoder = NULL_ENCODER;
                // Each entry becomes its own length-delimited message under this field, encoded by
                // NULL_ENCODER with z false.
                encodeMessage(protoEncoder, descriptor, entry, false);
            }
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!z || doubleValue != 0.0d) {
                // Wire type 1 marks a fixed 64-bit value, written as eight little-endian bytes.
                writeVarint32((fieldNumber(descriptor) << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
        } else if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!z || floatValue != 0.0f) {
                // Wire type 5 marks a fixed 32-bit value, written as four little-endian bytes.
                writeVarint32((fieldNumber(descriptor) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
        } else if (obj instanceof Number) {
            encodeLong(descriptor, ((Number) obj).longValue(), z);
        } else if (obj instanceof Boolean) {
            encodeInt(descriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (!z || bArr.length != 0) {
                writeVarint32((fieldNumber(descriptor) << 3) | 2);
                writeVarint32(bArr.length);
                this.output.write(bArr);
            }
        } else {
            // For types outside the built-in cases, the lookup order is object encoders, then
            // value encoders, then Countable, then Enum, and last the fallback encoder.
            ProtoEncoder protoEncoder2 = (ProtoEncoder) this.objectEncoders.get(obj.getClass());
            if (protoEncoder2 != null) {
                encodeMessage(protoEncoder2, descriptor, obj, z);
            } else {
                Object obj2 = this.valueEncoders.get(obj.getClass());
                TypedValueEncoder typedValueEncoder = (TypedValueEncoder) obj2;
                if (typedValueEncoder != null) {
                    ValueEncoderContext valueEncoderContext = this.valueContext;
                    valueEncoderContext.valueSet = false;
                    valueEncoderContext.fieldDescriptor = descriptor;
                    valueEncoderContext.inlined = z;
                    typedValueEncoder.encode(obj, valueEncoderContext);
                } else if (obj instanceof Countable) {
                    // Countable and Enum always pass true, so a count or ordinal of 0 is omitted
                    // even inside a collection.
                    encodeInt(descriptor, ((Countable) obj).count(), true);
                } else if (obj instanceof Enum) {
                    encodeInt(descriptor, ((Enum) obj).ordinal(), true);
                } else {
                    encodeMessage(this.fallbackEncoder, descriptor, obj, z);
                }
            }
        }
    }

    public final void encodeInt(FieldDescriptor descriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            FieldMarker fieldMarker = (FieldMarker) descriptor.getProperty(FieldMarker.class);
            if (fieldMarker == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtoFieldTag protoFieldTag = (ProtoFieldTag) fieldMarker;
            // The ordinal of the tag's encoding selects the form: 0 plain varint, 1 zigzag varint,
            // 2 fixed 32-bit.
            switch (protoFieldTag.encoding.ordinal()) {
                case 0:
                    writeVarint32(protoFieldTag.number << 3);
                    // A negative int here takes five bytes: -1 becomes ff ff ff ff 0f, because
                    // writeVarint32 shifts without sign extension.
                    writeVarint32(i);
                    return;
                case 1:
                    // zigzag-encoded signed varint
                    writeVarint32(protoFieldTag.number << 3);
                    // Zigzag maps small magnitudes to small codes: 0 to 0, -1 to 1, 1 to 2, -2 to
                    // 3.
                    writeVarint32((i >> 31) ^ (i + i));
                    return;
                case 2:
                    writeVarint32((protoFieldTag.number << 3) | 5);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final Output add(FieldDescriptor descriptor, long j) throws IOException {
        // The typed add overloads all pass z true, so zero and false are left out.
        encodeLong(descriptor, j, true);
        return this;
    }

    @Override
    public final Output add(FieldDescriptor descriptor, int i) throws IOException {
        encodeInt(descriptor, i, true);
        return this;
    }

    @Override
    public final Output add(FieldDescriptor descriptor, boolean z) throws IOException {
        encodeInt(descriptor, z ? 1 : 0, true);
        return this;
    }

    /**
     * Works like encodeInt for 64-bit values, except that fixed mode uses wire type 1 and eight
     * bytes.
     */
    public final void encodeLong(FieldDescriptor descriptor, long j, boolean z) throws IOException {
        if (!z || j != 0) {
            FieldMarker fieldMarker = (FieldMarker) descriptor.getProperty(FieldMarker.class);
            if (fieldMarker == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtoFieldTag protoFieldTag = (ProtoFieldTag) fieldMarker;
            switch (protoFieldTag.encoding.ordinal()) {
                case 0:
                    writeVarint32(protoFieldTag.number << 3);
                    writeVarint64(j);
                    return;
                case 1:
                    // zigzag-encoded signed varint
                    writeVarint32(protoFieldTag.number << 3);
                    // Zigzag on a long: -3 becomes (-1) ^ (-6) = 5.
                    writeVarint64((j >> 63) ^ (j + j));
                    return;
                case 2:
                    writeVarint32((protoFieldTag.number << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                    return;
                default:
                    return;
            }
        }
    }

    public final void encodeMessage(ProtoEncoder protoEncoder, FieldDescriptor descriptor, Object obj, boolean z) throws IOException {
        // First pass only measures the encoded size, the second pass writes the message.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        long j;
        try {
            OutputStream outputStream = this.output;
            // Redirect so that the encoder's own writes, which come back through this writer, are
            // only counted.
            this.output = countingOutputStream;
            try {
                protoEncoder.encode(obj, this);
            } finally {
                // Restored in finally so that a failing encoder does not leave the writer pointed
                // at the counter.
                this.output = outputStream;
            }
            j = countingOutputStream.count;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable e) {
                try {
                    java.lang.reflect.Method m = Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
                    m.invoke(th, new Object[]{e});
                } catch (Exception e2) {
                }
            }
            throw th;
        }
        countingOutputStream.close();
        // A zero-byte message is skipped when z is true; otherwise the tag with wire type 2 and
        // the byte count come before the real bytes.
        if (!z || j != 0) {
            writeVarint32((fieldNumber(descriptor) << 3) | 2);
            writeVarint64(j);
            // The encoder runs a second time, so it must write the same bytes it produced when
            // counted or the length prefix will not match.
            protoEncoder.encode(obj, this);
        }
    }

    // base-128 varint, least significant group first
    public final void writeVarint32(int i) throws IOException {
        // i & -128 stays nonzero while bits above the low seven remain; for example, 300 writes
        // 0xAC and then 0x02.
        while (((long) (i & -128)) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same loop for long; the unsigned shift lets a negative value finish after ten bytes.
        while (((-128 & j)) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }
}
