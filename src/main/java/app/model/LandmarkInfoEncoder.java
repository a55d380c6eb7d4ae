/*
 * ProtoEncoder singleton for LandmarkInfo values. Its static block builds FieldMarker descriptors
 * for the field tags 1 and 2 in DEFAULT mode and passes each to a_2.f.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class LandmarkInfoEncoder implements ProtoEncoder {
    public static final LandmarkInfoEncoder INSTANCE = new LandmarkInfoEncoder();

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
        LandmarkInfo landmarkInfo = (LandmarkInfo) value;
        Output out = (Output) output;
        throw null;
    }
}
