/*
 * Provides one ProtoEncoder for IdvSessionRepositoryHolder values through INSTANCE, created after
 * the static block has chained three CharCursor builds.
 */
package app.serial;

import androidx.databinding.o_2;
import androidx.viewpager2.adapter.a_2;
import app.encoding.Output;
import app.encoding.ProtoEncoder;
import app.parser.CharCursor;

import java.io.IOException;

public final class ProtoEncoder5 implements ProtoEncoder {
    public static final ProtoEncoder5 INSTANCE;
    static {
        CharCursor c1 = new CharCursor();
        c1.position = 1;
        // Positions 1, 2 and 3 are set one per cursor; each later cursor is built by
        // ConfigFactory.create from o_2.c over the previous build.
        CharCursor c2 = ConfigFactory.create(o_2.c(BaseActivity.class, c1.build()));
        c2.position = 2;
        CharCursor c3 = ConfigFactory.create(o_2.c(BaseActivity.class, c2.build()));
        c3.position = 3;
        a_2.f(o_2.c(BaseActivity.class, c3.build()));
        INSTANCE = new ProtoEncoder5();
    }

    @Override
    public final void encode(Object a, Object b) throws IOException {
        IdvSessionRepositoryHolder holder = (IdvSessionRepositoryHolder) a;
        Output output = (Output) b;
        throw null;
    }
}
