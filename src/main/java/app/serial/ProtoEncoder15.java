/*
 * Shared ProtoEncoder for ListDevicesContinuation values, reached through INSTANCE after class
 * loading has run three chained CharCursor builds at positions 1, 2 and 3.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder15 implements ProtoEncoder {
    public static final ProtoEncoder15 INSTANCE;
    static {
        CharCursor c1 = new CharCursor();
        c1.position = 1;
        CharCursor c2 = ConfigFactory.create(o_2.c(BaseActivity.class, c1.build()));
        c2.position = 2;
        CharCursor c3 = ConfigFactory.create(o_2.c(BaseActivity.class, c2.build()));
        c3.position = 3;
        // The third build is handed to a_2.f rather than to ConfigFactory.create, which ends the
        // chain.
        a_2.f(o_2.c(BaseActivity.class, c3.build()));
        INSTANCE = new ProtoEncoder15();
    }

    @Override
    public final void encode(Object continuation, Object encoder) throws IOException {
        ListDevicesContinuation value = (ListDevicesContinuation) continuation;
        Output output = (Output) encoder;
        throw null;
    }
}
