/*
 * One shared ProtoEncoder for ScanResultJ values, held in INSTANCE, which is created only after
 * class loading has run four chained CharCursor builds at positions 1 to 4.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder12 implements ProtoEncoder {
    public static final ProtoEncoder12 INSTANCE;
    static {
        CharCursor c1 = new CharCursor();
        c1.position = 1;
        CharCursor c2 = ConfigFactory.create(o_2.c(BaseActivity.class, c1.build()));
        c2.position = 2;
        CharCursor c3 = ConfigFactory.create(o_2.c(BaseActivity.class, c2.build()));
        c3.position = 3;
        CharCursor c4 = ConfigFactory.create(o_2.c(BaseActivity.class, c3.build()));
        c4.position = 4;
        a_2.f(o_2.c(BaseActivity.class, c4.build()));
        INSTANCE = new ProtoEncoder12();
    }

    @Override
    public final void encode(Object g, Object w) throws IOException {
        // A non-null argument of another type fails these casts with ClassCastException.
        ScanResultJ j = (ScanResultJ) g;
        Output output = (Output) w;
        throw null;
    }
}
