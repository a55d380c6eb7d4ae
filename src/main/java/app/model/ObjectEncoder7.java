/*
 * Singleton ProtoEncoder for ModelRecordD whose class load builds two default-encoding
 * descriptors, tags 1 and 2.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder7 implements ProtoEncoder {
    public static final ObjectEncoder7 INSTANCE = new ObjectEncoder7();

    static {
        // Executed once at class initialization, each under the FieldMarker key.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Other types throw ClassCastException at these casts.
        ModelRecordD modelRecordD = (ModelRecordD) obj;
        Output output = (Output) context;
        throw null;
    }
}
