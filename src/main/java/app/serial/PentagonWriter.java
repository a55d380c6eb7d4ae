/*
 * Singleton encoder for Pentagon messages whose static block builds field descriptors for tags 1
 * to 4 under Request.class.
 */
package app.serial;

import encoder.Output;
import encoder.ProtoEncoder;
import java.io.IOException;
import tagging.TagBuilder;

public final class PentagonWriter implements ProtoEncoder {

    public static final PentagonWriter INSTANCE = new PentagonWriter();

    // Field descriptors for tags 1 to 4; the results are not stored.
    static {
        TagBuilder tag1 = new TagBuilder();
        tag1.tag = 1;
        // Each tag number is assigned only after FieldTags.next returns the new builder, and
        // before that builder is built.
        TagBuilder tag2 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag1.build()));
        tag2.tag = 2;
        TagBuilder tag3 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag2.build()));
        tag3.tag = 3;
        TagBuilder tag4 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag3.build()));
        tag4.tag = 4;
        // Tag 4 ends the chain: its result goes to a different helper rather than on to a fifth
        // builder.
        androidx.viewpager2.adapter.a_2.f(androidx.databinding.o_2.c(Request.class, tag4.build()));
    }

    @Override
    public final void write(Object message, Object out) throws IOException {
        Pentagon pentagon = (Pentagon) message;
        Output output = (Output) out;
        // Always fails with a NullPointerException after the casts.
        throw null;
    }
}
