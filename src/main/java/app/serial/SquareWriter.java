/*
 * Singleton encoder for Square messages; loading the class chains field descriptors for tags 1 to
 * 6, each associated with Request.class.
 */
package app.serial;

import encoder.Output;
import encoder.ProtoEncoder;
import java.io.IOException;
import tagging.TagBuilder;

public final class SquareWriter implements ProtoEncoder {

    public static final SquareWriter INSTANCE = new SquareWriter();

    // Field descriptors for tags 1 to 6; the results are not stored.
    static {
        // Only tag1 is created with new; tags 2 to 6 each come from FieldTags.next on the previous
        // built descriptor, so the numbers rise one at a time.
        TagBuilder tag1 = new TagBuilder();
        tag1.tag = 1;
        TagBuilder tag2 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag1.build()));
        tag2.tag = 2;
        TagBuilder tag3 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag2.build()));
        tag3.tag = 3;
        TagBuilder tag4 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag3.build()));
        tag4.tag = 4;
        TagBuilder tag5 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag4.build()));
        tag5.tag = 5;
        TagBuilder tag6 = FieldTags.next(androidx.databinding.o_2.c(Request.class, tag5.build()));
        tag6.tag = 6;
        androidx.viewpager2.adapter.a_2.f(androidx.databinding.o_2.c(Request.class, tag6.build()));
    }

    @Override
    public final void write(Object message, Object out) throws IOException {
        // The message cast runs first, so a wrong message class fails before the output is
        // checked.
        Square square = (Square) message;
        Output output = (Output) out;
        // Always fails with a NullPointerException after the casts.
        throw null;
    }
}
