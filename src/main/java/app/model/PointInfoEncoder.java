/*
 * ProtoEncoder singleton for PointInfo values. When the class initializes, it builds one
 * FieldMarker descriptor for each of the field tags 1, 2 and 3, all in DEFAULT mode, and passes
 * each to a_2.f.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class PointInfoEncoder implements ProtoEncoder {
    /**
     * The class has no instance fields, so this one instance serves every caller.
     */
    public static final PointInfoEncoder INSTANCE = new PointInfoEncoder();

    static {
        Class<FieldMarker> marker = FieldMarker.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker, new ProtoFieldTag(1, mode)));
        Class<FieldMarker> marker1 = FieldMarker.class;
        EncodingMode mode1 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker1, new ProtoFieldTag(2, mode1)));
        Class<FieldMarker> marker2 = FieldMarker.class;
        EncodingMode mode2 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker2, new ProtoFieldTag(3, mode2)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        PointInfo pointInfo = (PointInfo) value;
        Output out = (Output) output;
        throw null;
    }
}
