/*
 * ProtoEncoder singleton for Sentinel values. When the class initializes, the static block builds
 * six field descriptors, one each for the field tags 1 through 6. Each descriptor is keyed by
 * FieldMarker, tagged with DEFAULT mode, and passed to a_2.f, once per class load.
 */
package app.model;

import java.io.IOException;
import encoders.Output;
import encoders.ProtoEncoder;

public final class SentinelEncoder implements ProtoEncoder {
    /**
     * Holds no per-instance state, so this single instance is shared.
     */
    public static final SentinelEncoder INSTANCE = new SentinelEncoder();

    static {
        // Tags run in order from 1 to 6, all in DEFAULT mode.
        Class<FieldMarker> marker = FieldMarker.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker, new ProtoFieldTag(1, mode)));
        Class<FieldMarker> marker1 = FieldMarker.class;
        EncodingMode mode1 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker1, new ProtoFieldTag(2, mode1)));
        Class<FieldMarker> marker2 = FieldMarker.class;
        EncodingMode mode2 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker2, new ProtoFieldTag(3, mode2)));
        Class<FieldMarker> marker3 = FieldMarker.class;
        EncodingMode mode3 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker3, new ProtoFieldTag(4, mode3)));
        Class<FieldMarker> marker4 = FieldMarker.class;
        EncodingMode mode4 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker4, new ProtoFieldTag(5, mode4)));
        Class<FieldMarker> marker5 = FieldMarker.class;
        EncodingMode mode5 = EncodingMode.DEFAULT;
        androidx.viewpager2.adapter.a_2.f(ProtoDescriptors.of(marker5, new ProtoFieldTag(6, mode5)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        Sentinel sentinel = (Sentinel) value;
        Output out = (Output) output;
        throw null;
    }
}
