/*
 * ProtoEncoder singleton for ContourInfo values. Its static block builds FieldMarker descriptors
 * for the field tags 1 and 2 in DEFAULT mode and hands each to a_2.f.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class ContourInfoEncoder implements ProtoEncoder {
    public static final ContourInfoEncoder INSTANCE = new ContourInfoEncoder();

    static {
        Class<FieldMarker> marker = FieldMarker.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker, new ProtoFieldTag(1, mode)));
        Class<FieldMarker> marker1 = FieldMarker.class;
        EncodingMode mode1 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker1, new ProtoFieldTag(2, mode1)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        ContourInfo contourInfo = (ContourInfo) value;
        Output out = (Output) output;
        throw null;
    }
}
