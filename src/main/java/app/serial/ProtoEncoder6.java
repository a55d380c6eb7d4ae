/*
 * Holds the shared ProtoEncoder for ScanResultC values in INSTANCE.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder6 implements ProtoEncoder {
    public static final ProtoEncoder6 INSTANCE;
    static {
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        // Only one cursor, at position 1, is built; its build goes through o_2.c straight to a_2.f
        // with no ConfigFactory step.
        a_2.f(o_2.c(BaseActivity.class, cursor1.build()));
        INSTANCE = new ProtoEncoder6();
    }

    @Override
    public final void encode(Object protoValue, Object outputStream) throws IOException {
        ScanResultC res = (ScanResultC) protoValue;
        Output output = (Output) outputStream;
        throw null;
    }
}
