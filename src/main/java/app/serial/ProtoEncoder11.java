/*
 * Gives one shared ProtoEncoder for ScanResultI values through INSTANCE; before creating it, class
 * loading runs a chain of six CharCursor builds with positions 1 through 6.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder11 implements ProtoEncoder {
    public static final ProtoEncoder11 INSTANCE;
    static {
        // Each step sets the cursor's position, builds it, passes the build with
        // BaseActivity.class to o_2.c and lets ConfigFactory.create make the next cursor; the
        // sixth build goes to a_2.f, which ends the chain.
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        CharCursor cursor2 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor1.build()));
        cursor2.position = 2;
        CharCursor cursor3 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor2.build()));
        cursor3.position = 3;
        CharCursor cursor4 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor3.build()));
        cursor4.position = 4;
        CharCursor cursor5 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor4.build()));
        cursor5.position = 5;
        CharCursor cursor6 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor5.build()));
        cursor6.position = 6;
        a_2.f(o_2.c(BaseActivity.class, cursor6.build()));
        INSTANCE = new ProtoEncoder11();
    }

    @Override
    public final void encode(Object t, Object w) throws IOException {
        ScanResultI r = (ScanResultI) t;
        Output output = (Output) w;
        throw null;
    }
}
