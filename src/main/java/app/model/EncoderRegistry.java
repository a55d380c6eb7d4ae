/*
 * Pairs each model class with a handler object on whatever configurator is passed to
 * registerEncoders. The class holds no state, so the shared INSTANCE can register onto any number
 * of configurators. Every handler except eight is a static field named a on another class. The
 * eight exceptions are the ConfigEncoder singletons from this package, whose a methods cast their
 * input to exactly the class they are paired with here. Reading each INSTANCE can initialize that
 * encoder class, so one call to registerEncoders can also run those encoders' one-time static
 * blocks.
 */
package app.model;

public final class EncoderRegistry {
    public static final EncoderRegistry INSTANCE = new EncoderRegistry();

    /**
     * All results are left in the configurator through its a method, and nothing is returned. A
     * class key and its handler are always passed together in one call.
     */
    public final void registerEncoders(nd.a_2 configurator) {
        configurator.a(j9_2.class, f5_2.a);
        configurator.a(gb_2.class, g7_2.a);
        configurator.a(k9_2.class, g5_2.a);
        // ModelKeyA, ModelKeyB and ModelKeyC appear in this document only as keys here, each with
        // its own handler.
        configurator.a(ModelKeyA.class, i5_2.a);
        configurator.a(l9_2.class, h5_2.a);
        configurator.a(m9_2.class, j5_2.a);
        configurator.a(j8_2.class, n4_2.a);
        configurator.a(i8_2.class, m4_2.a);
        configurator.a(z8_2.class, y4_2.a);
        configurator.a(bb_2.class, y6_2.a);
        configurator.a(h8_2.class, l4_2.a);
        configurator.a(g8_2.class, k4_2.a);
        configurator.a(y9_2.class, v5_2.a);
        configurator.a(zb_2.class, u4_2.a);
        configurator.a(w8_2.class, w4_2.a);
        configurator.a(u8_2.class, t4_2.a);
        configurator.a(z9_2.class, w5_2.a);
        configurator.a(ya_2.class, v6_2.a);
        configurator.a(za_2.class, w6_2.a);
        configurator.a(xa_2.class, u6_2.a);
        configurator.a(s9_2.class, q5_2.a);
        configurator.a(yb_2.class, u3_2.a);
        configurator.a(t9_2.class, r5_2.a);
        configurator.a(aa_2.class, x5_2.a);
        configurator.a(da_2.class, a6_2.a);
        configurator.a(ca_2.class, z5_2.a);
        configurator.a(ba_2.class, y5_2.a);
        configurator.a(ia_2.class, f6_2.a);
        configurator.a(ja_2.class, g6_2.a);
        configurator.a(ma_2.class, i6.a);
        configurator.a(ka_2.class, h6.a);
        // ConfigEncoder5 casts its input to r9_2, so this key and that cast must change together.
        configurator.a(r9_2.class, ConfigEncoder5.INSTANCE);
        configurator.a(na_2.class, j6_2.a);
        configurator.a(ModelKeyB.class, k6_2.a);
        configurator.a(pa_2.class, l6.a);
        configurator.a(qa_2.class, m6_2.a);
        configurator.a(wa_2.class, s6_2.a);
        configurator.a(va_2.class, t6_2.a);
        configurator.a(ha_2.class, b6_2.a);
        configurator.a(d9_2.class, d5_2.a);
        configurator.a(fa_2.class, d6_2.a);
        configurator.a(ea_2.class, c6_2.a);
        configurator.a(ga_2.class, e6.a);
        configurator.a(ab_2.class, x6_2.a);
        configurator.a(kb_2.class, k7_2.a);
        configurator.a(v7_2.class, z3_2.a);
        configurator.a(t7_2.class, x3_2.a);
        configurator.a(s7_2.class, w3_2.a);
        configurator.a(u7_2.class, y3_2.a);
        configurator.a(x7_2.class, b4_2.a);
        configurator.a(w7_2.class, a4_2.a);
        configurator.a(y7_2.class, c4_2.a);
        configurator.a(z7_2.class, d4_2.a);
        configurator.a(a8_2.class, e4_2.a);
        configurator.a(b8_2.class, f4_2.a);
        configurator.a(c8_2.class, g4_2.a);
        // The same key-and-cast pairing applies here: ConfigEncoder3c expects exactly o2_2.
        configurator.a(o2_2.class, ConfigEncoder3c.INSTANCE);
        configurator.a(q2_2.class, s3_2.a);
        configurator.a(p2_2.class, r3_2.a);
        configurator.a(b9_2.class, b5_2.a);
        // ConfigEncoder4 casts to k8_2, so changing this key without changing that cast would make
        // every call throw ClassCastException.
        configurator.a(k8_2.class, ConfigEncoder4.INSTANCE);
        configurator.a(q1_2.class, t2_2.a);
        configurator.a(ModelKeyC.class, u2_2.a);
        configurator.a(m8_2.class, r4_2.a);
        configurator.a(s1_2.class, v2_2.a);
        configurator.a(r1_2.class, w2_2.a);
        configurator.a(a2_2.class, b3_2.a);
        configurator.a(z1_2.class, c3_2.a);
        configurator.a(u1_2.class, x2_2.a);
        configurator.a(t1_2.class, y2_2.a);
        configurator.a(c2_2.class, d3_2.a);
        configurator.a(b2_2.class, e3_2.a);
        configurator.a(e2_2.class, f3_2.a);
        configurator.a(d2_2.class, g3_2.a);
        // n2_2 and m2_2 go to the two ConfigEncoder3 variants, whose static blocks build three and
        // five numbered entries respectively.
        configurator.a(n2_2.class, ConfigEncoder3.INSTANCE);
        configurator.a(m2_2.class, ConfigEncoder3b.INSTANCE);
        configurator.a(g2_2.class, h3_2.a);
        configurator.a(f2_2.class, i3_2.a);
        configurator.a(i2_2.class, j3_2.a);
        configurator.a(h2_2.class, k3_2.a);
        configurator.a(tb_2.class, b7_2.a);
        // mb_2 is paired with ConfigEncoder4b, the encoder whose static block builds ten numbered
        // entries.
        configurator.a(mb_2.class, ConfigEncoder4b.INSTANCE);
        configurator.a(qb_2.class, n5_2.a);
        configurator.a(pb_2.class, m5_2.a);
        configurator.a(nb_2.class, v4_2.a);
        configurator.a(sb_2.class, a7_2.a);
        configurator.a(rb_2.class, z6_2.a);
        configurator.a(ub_2.class, c7_2.a);
        // EmptyModel has no members, yet it still gets its own handler, z4_2.a.
        configurator.a(EmptyModel.class, z4_2.a);
        configurator.a(xb_2.class, m7_2.a);
        configurator.a(wb_2.class, n7_2.a);
        configurator.a(vb_2.class, l7_2.a);
        configurator.a(cb_2.class, d7_2.a);
        configurator.a(a9_2.class, a5_2.a);
        configurator.a(e9_2.class, e5_2.a);
        configurator.a(q7_2.class, v3_2.a);
        configurator.a(x8_2.class, x4_2.a);
        configurator.a(c9_2.class, c5_2.a);
        configurator.a(n8_2.class, s4_2.a);
        configurator.a(q9_2.class, l5.a);
        configurator.a(p9_2.class, k5_2.a);
        configurator.a(o1_2.class, s2_2.a);
        configurator.a(hb_2.class, h7_2.a);
        configurator.a(jb_2.class, j7_2.a);
        configurator.a(ib_2.class, i7_2.a);
        configurator.a(p7_2.class, t3_2.a);
        configurator.a(f8_2.class, j4_2.a);
        configurator.a(e8_2.class, i4_2.a);
        configurator.a(d8_2.class, h4_2.a);
        configurator.a(u9_2.class, s5_2.a);
        configurator.a(w9_2.class, u5_2.a);
        configurator.a(v9_2.class, t5_2.a);
        configurator.a(w1_2.class, z2_2.a);
        configurator.a(v1_2.class, a3_2.a);
        configurator.a(ra_2.class, n6.a);
        configurator.a(ua_2.class, r6_2.a);
        // sa_2 and ta_2 go to ConfigEncoder6 and ConfigEncoder6b, and each of those casts to its
        // own key class.
        configurator.a(sa_2.class, ConfigEncoder6.INSTANCE);
        configurator.a(ta_2.class, ConfigEncoder6b.INSTANCE);
        configurator.a(k2_2.class, l3_2.a);
        configurator.a(j2_2.class, m3_2.a);
        configurator.a(eb_2.class, f7_2.a);
        configurator.a(db_2.class, e7_2.a);
    }
}
