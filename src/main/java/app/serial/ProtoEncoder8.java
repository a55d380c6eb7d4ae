/*
 * Exposes one ProtoEncoder for ScanResultE values as INSTANCE; before it is made, class loading
 * chains six CharCursor builds at positions 1 to 6.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder8 implements ProtoEncoder {
    public static final ProtoEncoder8 INSTANCE;
    static {
        CharCursor c1 = new CharCursor();
        c1.position = 1;
        // Each built cursor goes with BaseActivity.class through o_2.c, and ConfigFactory.create
        // turns that into the next cursor; the sixth build goes to a_2.f instead.
        CharCursor c2 = ConfigFactory.create(o_2.c(BaseActivity.class, c1.build()));
        c2.position = 2;
        CharCursor c3 = ConfigFactory.create(o_2.c(BaseActivity.class, c2.build()));
        c3.position = 3;
        CharCursor c4 = ConfigFactory.create(o_2.c(BaseActivity.class, c3.build()));
        c4.position = 4;
        CharCursor c5 = ConfigFactory.create(o_2.c(BaseActivity.class, c4.build()));
        c5.position = 5;
        CharCursor c6 = ConfigFactory.create(o_2.c(BaseActivity.class, c5.build()));
        c6.position = 6;
        a_2.f(o_2.c(BaseActivity.class, c6.build()));
        INSTANCE = new ProtoEncoder8();
    }

    @Override
    public final void encode(Object data, Object writer) throws IOException {
        // A non-null argument of another type fails these casts with ClassCastException.
        ScanResultE value = (ScanResultE) data;
        Output output = (Output) writer;
        throw null;
    }
}
