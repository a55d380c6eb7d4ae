/*
 * Keeps one ProtoEncoder for ScanResultN values in INSTANCE; class loading first runs three
 * chained CharCursor builds at positions 1 to 3.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder17 implements ProtoEncoder {
    public static final ProtoEncoder17 INSTANCE;
    static {
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        // Each later cursor is made by ConfigFactory.create from o_2.c of BaseActivity.class and
        // the prior build; the last build goes to a_2.f.
        CharCursor cursor2 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor1.build()));
        cursor2.position = 2;
        CharCursor cursor3 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor2.build()));
        cursor3.position = 3;
        a_2.f(o_2.c(BaseActivity.class, cursor3.build()));
        INSTANCE = new ProtoEncoder17();
    }

    @Override
    public final void encode(Object a, Object b) throws IOException {
        ScanResultN result = (ScanResultN) a;
        Output output = (Output) b;
        throw null;
    }
}
