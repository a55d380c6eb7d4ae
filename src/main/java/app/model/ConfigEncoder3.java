/*
 * md.d_2 handler that EncoderRegistry pairs with n2_2. Its static block builds three entries,
 * numbered 1 to 3 and each with f1_2.DEFAULT, once when the class is initialized.
 */
package app.model;

import java.io.IOException;

public final class ConfigEncoder3 implements md.d_2 {
    public static final ConfigEncoder3 INSTANCE = new ConfigEncoder3();

    static {
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(1, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(2, f1_2.DEFAULT)));
        androidx.viewpager2.adapter.a_2.f(r2_2.a(g1_2.class, new b1_2(3, f1_2.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // The cast limits this handler to n2_2 objects. Any other object routed to it throws
        // ClassCastException.
        n2_2 message = (n2_2) obj;
        md.e_2 objectEncoderContext = (md.e_2) context;
        throw null;
    }
}
