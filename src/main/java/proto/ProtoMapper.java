/*
 * Converts a c0_2 message into a d0_2 protobuf message using GeneratedMessageLite builders. It
 * copies the count from entries.z() into the output. Then, for each entry from y(), it builds a
 * d0_2.c_2 item from the entry's string, two sub-messages and an int, and appends it.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.nio.charset.Charset;

import oc.c0_2;
import oc.d0_2;
import oc.i0_2;
import oc.z_2;

public final class ProtoMapper {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The returned charset is discarded.
        Charset.forName("UTF-8");
    }

    /**
     * Builds a {@link d0_2} holding one item per entry of the given collection.
     */
    public static d0_2 convertToProto(
            c0_2 entries) {
        GeneratedMessageLite.Builder out = d0_2.x();
        int size = entries.z();
        out.k();
        d0_2.u((d0_2) out.b, size);
        for (c0_2.c_2 entry : entries.y()) {
            // A fresh builder for each entry keeps one item's fields from carrying into the next.
            GeneratedMessageLite.Builder elem = d0_2.c_2.z();
            String token = entry.y().z();
            elem.k();
            d0_2.c_2.u((d0_2.c_2) elem.b, token);
            z_2 details = entry.B();
            elem.k();
            d0_2.c_2.w((d0_2.c_2) elem.b, details);
            i0_2 extra = entry.A();
            elem.k();
            d0_2.c_2.v((d0_2.c_2) elem.b, extra);
            int idx = entry.z();
            elem.k();
            d0_2.c_2.x((d0_2.c_2) elem.b, idx);
            // The item is finished before it is appended, so later entries cannot change it.
            d0_2.c_2 item = (d0_2.c_2) elem.i();
            out.k();
            // Items are appended in the iteration order of y().
            d0_2.v((d0_2) out.b, item);
        }
        return (d0_2) out.i();
    }
}
