/*
 * Gives one shared ProtoEncoder for ScanResultD values through INSTANCE; class loading first runs
 * seven chained CharCursor builds with positions 1 through 7.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder7 implements ProtoEncoder {
    public static final ProtoEncoder7 INSTANCE;
    static {
        CharCursor cursor1 = new CharCursor();
        cursor1.position = 1;
        // Every cursor after the first comes from ConfigFactory.create applied to o_2.c of
        // BaseActivity.class and the prior cursor's build, so the steps depend on running in
        // sequence.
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
        CharCursor cursor7 = ConfigFactory.create(o_2.c(BaseActivity.class, cursor6.build()));
        cursor7.position = 7;
        a_2.f(o_2.c(BaseActivity.class, cursor7.build()));
        // INSTANCE is assigned last; an exception anywhere in the chain makes class initialization
        // fail, so INSTANCE is never assigned.
        INSTANCE = new ProtoEncoder7();
    }

    @Override
    public final void encode(Object protoValue, Object output) throws IOException {
        ScanResultD value = (ScanResultD) protoValue;
        Output out = (Output) output;
        throw null;
    }
}
