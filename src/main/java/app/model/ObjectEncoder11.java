/*
 * Singleton ProtoEncoder for ModelRecordH; loading the class builds six field descriptors, tags 1
 * through 6, each in default encoding.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder11 implements ProtoEncoder {
    /**
     * One shared instance serves every caller, since the class has no instance fields.
     */
    public static final ObjectEncoder11 INSTANCE = new ObjectEncoder11();

    static {
        // Executed once at class load; each statement keys one ProtoFieldTag under FieldMarker,
        // numbering the tags consecutively from 1.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(3, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(4, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(5, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(6, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // An argument of another type makes these casts throw ClassCastException.
        ModelRecordH modelRecordH = (ModelRecordH) obj;
        Output output = (Output) context;
        throw null;
    }
}
