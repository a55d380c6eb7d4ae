/*
 * Keeps the BrazeProperties given at construction and returns them from c; the other constructor
 * argument goes to the parent.
 */
package bo.app;

import com.braze.models.outgoing.BrazeProperties;

public abstract class d6_2 extends b6_2 implements u2_2 {
    private BrazeProperties e;

    public d6_2(BrazeProperties properties, v1_2 v1) {
        super(v1);
        this.e = properties;
    }

    @Override
    public BrazeProperties c() {
        return e;
    }
}
