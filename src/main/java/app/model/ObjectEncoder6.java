/*
 * Singleton ProtoEncoder for ModelRecordC; loading the class builds five field descriptors, tags 1
 * through 5, all in default encoding.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder6 implements ProtoEncoder {
    /**
     * Shared instance; the encoder has no instance fields.
     */
    public static final ObjectEncoder6 INSTANCE = new ObjectEncoder6();

    static {
        // Run once during class initialization; the tags are numbered consecutively from 1, each
        // under the FieldMarker key.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(3, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(4, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(5, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Wrong argument types throw ClassCastException here.
        ModelRecordC modelRecordC = (ModelRecordC) obj;
        Output output = (Output) context;
        throw null;
    }
}
