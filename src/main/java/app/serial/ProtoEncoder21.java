/*
 * Holds the one ProtoEncoder for ScanResultR values in INSTANCE, made after a two-step CharCursor
 * chain at positions 1 and 2.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder21 implements ProtoEncoder {
    public static final ProtoEncoder21 INSTANCE;
    static {
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        // The first build, passed with BaseActivity.class through o_2.c, feeds
        // ConfigFactory.create for the second cursor.
        CharCursor cursor2 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor1.build()));
        cursor2.position = 2;
        a_2.f(o_2.c(BaseActivity.class, cursor2.build()));
        INSTANCE = new ProtoEncoder21();
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        ScanResultR data = (ScanResultR) input;
        Output out = (Output) output;
        throw null;
    }
}
