/*
 * Abstract base whose subclasses report a sb0.e_2 through a(). c compares that value with an
 * expected one and throws sb0.b_2, naming both, when they differ. Serialization goes through w_2,
 * which the companion's serializer() returns.
 */
package org.mongodb.kbson;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import ub0.w_2;

@Serializable(with = w_2.class)
public abstract class u_2 {
    public static final a_2 Companion = new a_2();

    public abstract sb0.e_2 a();

    public final void c(sb0.e_2 type) {
        if (a() != type) {
            throw new sb0.b_2("Value expected to be of type " + type + " is of unexpected type " + a(), null);
        }
    }

    public static final class a_2 {
        public final KSerializer<u_2> serializer() {
            return w_2.a;
        }
    }
}
