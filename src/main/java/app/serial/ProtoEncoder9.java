/*
 * Shared ProtoEncoder for ScanResultF values, held in INSTANCE and created after class loading
 * chains three CharCursor builds.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder9 implements ProtoEncoder {
    public static final ProtoEncoder9 INSTANCE;
    static {
        CharCursor c1 = new CharCursor();
        // Unlike the other encoders, this chain starts at position 3, so its three cursors get
        // positions 3, 4 and 5.
        c1.position = 3;
        CharCursor c2 = ConfigFactory.create(o_2.c(BaseActivity.class, c1.build()));
        c2.position = 4;
        CharCursor c3 = ConfigFactory.create(o_2.c(BaseActivity.class, c2.build()));
        c3.position = 5;
        a_2.f(o_2.c(BaseActivity.class, c3.build()));
        INSTANCE = new ProtoEncoder9();
    }

    @Override
    public final void encode(Object input, Object output) throws IOException {
        ScanResultF value = (ScanResultF) input;
        Output out = (Output) output;
        throw null;
    }
}
