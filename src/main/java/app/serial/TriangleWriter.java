package app.serial;

import encoder.Output;
import encoder.ProtoEncoder;
import java.io.IOException;
import tagging.TagBuilder;

/**
 * Encoder for Triangle messages. The shared INSTANCE serves every caller.
 */
public final class TriangleWriter implements ProtoEncoder {

    public static final TriangleWriter INSTANCE = new TriangleWriter();

    // Field descriptors for tags 1 and 2; the results are not stored.
    static {
        TagBuilder tag1 = new TagBuilder();
        tag1.tag = 1;
        // The tag 2 builder comes from FieldTags.next applied to the tag 1 result.
        TagBuilder tag2 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag1.build()));
        tag2.tag = 2;
        androidx.viewpager2.adapter.a_2.f(androidx.databinding.o_2.c(Request.class, tag2.build()));
    }

    @Override
    public final void write(Object message, Object out) throws IOException {
        // A non-null message of another type fails here with ClassCastException.
        Triangle triangle = (Triangle) message;
        Output output = (Output) out;
        // Always fails with a NullPointerException after the casts.
        throw null;
    }
}
