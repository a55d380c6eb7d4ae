/*
 * Singleton ProtoEncoder for ModelRecordI, with three default-encoding field descriptors, tags 1
 * to 3, built when the class loads.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder12 implements ProtoEncoder {
    public static final ObjectEncoder12 INSTANCE = new ObjectEncoder12();

    static {
        // Static initialization runs these once; each descriptor is keyed by FieldMarker.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Other types fail these casts with ClassCastException.
        ModelRecordI modelRecordI = (ModelRecordI) obj;
        Output output = (Output) context;
        throw null;
    }
}
