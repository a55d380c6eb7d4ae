/*
 * Single shared ProtoEncoder for ScanResultA values, exposed as INSTANCE once class loading has
 * chained three CharCursor builds at positions 1, 2 and 3.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder4 implements ProtoEncoder {
    public static final ProtoEncoder4 INSTANCE;
    static {
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        // Each built cursor goes with BaseActivity.class through o_2.c, and ConfigFactory.create
        // turns that into the next cursor; the third build goes to a_2.f.
        CharCursor cursor2 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor1.build()));
        cursor2.position = 2;
        CharCursor cursor3 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor2.build()));
        cursor3.position = 3;
        a_2.f(o_2.c(BaseActivity.class, cursor3.build()));
        INSTANCE = new ProtoEncoder4();
    }

    @Override
    public final void encode(Object protoValue, Object outputStream) throws IOException {
        ScanResultA value = (ScanResultA) protoValue;
        Output output = (Output) outputStream;
        throw null;
    }
}
