/*
 * Holds the shared ProtoEncoder for ScanResultK values in INSTANCE.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder13 implements ProtoEncoder {
    public static final ProtoEncoder13 INSTANCE;
    static {
        // A single cursor at position 1 is built, and its build, passed with BaseActivity.class
        // through o_2.c, goes straight to a_2.f with no ConfigFactory step.
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        a_2.f(o_2.c(BaseActivity.class, cursor1.build()));
        INSTANCE = new ProtoEncoder13();
    }

    @Override
    public final void encode(Object item, Object encoder) throws IOException {
        ScanResultK result = (ScanResultK) item;
        Output output = (Output) encoder;
        throw null;
    }
}
