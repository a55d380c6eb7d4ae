/*
 * Singleton ProtoEncoder for ModelRecordE; its static block builds descriptors for tags 1 to 3,
 * each in default encoding mode.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder8 implements ProtoEncoder {
    public static final ObjectEncoder8 INSTANCE = new ObjectEncoder8();

    static {
        // Runs once when the class is initialized, with one FieldMarker-keyed tag per statement.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // ModelRecordE and Output are the only accepted types; others throw ClassCastException.
        ModelRecordE modelRecordE = (ModelRecordE) obj;
        Output output = (Output) context;
        throw null;
    }
}
