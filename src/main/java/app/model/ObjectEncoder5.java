/*
 * Singleton ProtoEncoder for ModelKeyA, with field descriptors for tags 1 to 4 in default encoding
 * created at class load.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ObjectEncoder5 implements ProtoEncoder {
    public static final ObjectEncoder5 INSTANCE = new ObjectEncoder5();

    static {
        // Static block, run once; each statement stores a ProtoFieldTag under the FieldMarker key
        // of a new descriptor.
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(1, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(2, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(3, EncodingMode.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.withTag(FieldMarker.class, new ProtoFieldTag(4, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A value that is not a ModelKeyA fails this cast with ClassCastException.
        ModelKeyA modelKeyA = (ModelKeyA) obj;
        Output output = (Output) context;
        throw null;
    }
}
