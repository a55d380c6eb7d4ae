/*
 * md.d_2 handler that EncoderRegistry pairs with mb_2. Its static block builds ten entries,
 * numbered 1 to 10 in call order and each with f1_2.DEFAULT, once at class initialization.
 */
package app.model;

import java.io.IOException;

public final class ConfigEncoder4b implements md.d_2 {
    public static final ConfigEncoder4b INSTANCE = new ConfigEncoder4b();

    static {
        // The block runs once per class load, triggered at the latest when EncoderRegistry first
        // reads INSTANCE. Adding an entry means adding a call with the next number.
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(1, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(2, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(3, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(4, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(5, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(6, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(7, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(8, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(9, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(10, f1_2.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // The cast accepts only mb_2 objects. Anything else reaching this handler throws
        // ClassCastException.
        mb_2 message = (mb_2) obj;
        md.e_2 objectEncoderContext = (md.e_2) context;
        throw null;
    }
}
