/*
 * Shared ProtoEncoder for ValueHolder values, exposed as INSTANCE; loading the class runs five
 * chained CharCursor builds, positions 1 through 5, before creating it.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder20 implements ProtoEncoder {
    public static final ProtoEncoder20 INSTANCE;
    static {
        CharCursor c1 = new CharCursor();
        c1.position = 1;
        // Each cursor after the first is made by ConfigFactory.create from o_2.c of
        // BaseActivity.class and the previous build, so the order here is fixed.
        CharCursor c2 = ConfigFactory.create(o_2.c(BaseActivity.class, c1.build()));
        c2.position = 2;
        CharCursor c3 = ConfigFactory.create(o_2.c(BaseActivity.class, c2.build()));
        c3.position = 3;
        CharCursor c4 = ConfigFactory.create(o_2.c(BaseActivity.class, c3.build()));
        c4.position = 4;
        CharCursor c5 = ConfigFactory.create(o_2.c(BaseActivity.class, c4.build()));
        c5.position = 5;
        a_2.f(o_2.c(BaseActivity.class, c5.build()));
        // If any step of the chain throws, class initialization fails and INSTANCE is never
        // assigned.
        INSTANCE = new ProtoEncoder20();
    }

    @Override
    public final void encode(Object value, Object out) throws IOException {
        ValueHolder h = (ValueHolder) value;
        Output output = (Output) out;
        throw null;
    }
}
