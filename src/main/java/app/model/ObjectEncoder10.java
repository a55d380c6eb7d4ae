/*
 * Singleton ProtoEncoder for ModelRecordG; loading the class builds protobuf field descriptors for
 * tags 1 to 4, all in default encoding.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder10 implements ProtoEncoder {
    public static final ObjectEncoder10 INSTANCE = new ObjectEncoder10();

    static {
        // Runs once when the class loads; each line wraps one tag in a descriptor keyed by
        // FieldMarker.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(3, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A record or context of the wrong type fails these casts with ClassCastException.
        ModelRecordG modelRecordG = (ModelRecordG) obj;
        Output output = (Output) context;
        throw null;
    }
}
