/*
 * Singleton encoder for Polygon messages; class initialisation runs the three-step descriptor
 * chain for tags 1 to 3 with Request.class.
 */
package app.serial;

import encoder.Output;
import encoder.ProtoEncoder;
import java.io.IOException;
import tagging.TagBuilder;

public final class PolygonWriter implements ProtoEncoder {

    public static final PolygonWriter INSTANCE = new PolygonWriter();

    // Field descriptors for tags 1 to 3; the results are not stored.
    static {
        TagBuilder tag1 = new TagBuilder();
        tag1.tag = 1;
        // Descriptor n, paired with Request.class, feeds FieldTags.next to yield the builder for
        // tag n+1.
        TagBuilder tag2 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag1.build()));
        tag2.tag = 2;
        TagBuilder tag3 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag2.build()));
        tag3.tag = 3;
        androidx.viewpager2.adapter.a_2.f(androidx.databinding.o_2.c(Request.class, tag3.build()));
    }

    @Override
    public final void write(Object message, Object out) throws IOException {
        // Only Polygon instances or null get past this cast.
        Polygon polygon = (Polygon) message;
        Output output = (Output) out;
        // Always fails with a NullPointerException after the casts.
        throw null;
    }
}
