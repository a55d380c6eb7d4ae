/*
 * A Bundle that keeps metric values in a map, merges them into another MetricBundle in copyInto,
 * and formats them in toString with prefixed keys.
 */
package app.core;

import android.annotation.SuppressLint;

import app.data.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MetricBundle extends Bundle {
    public final HashMap values;

    @SuppressLint({"UseSparseArrays"})
    public MetricBundle() {
        this.values = new HashMap(4);
    }

    /**
     * The other bundle must be a MetricBundle or the cast throws, and keys it already has are
     * overwritten by this bundle's values.
     */
    @Override
    public final void copyInto(Bundle other) {
        ((MetricBundle) other).values.putAll(this.values);
    }

    @Override
    public final String toString() {
        HashMap metrics = new HashMap();
        // Each key is reported as "metric" followed by its string form
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            // The builder's capacity of key length plus 6 leaves room for the six characters of
            // "metric" ahead of the key.
            metrics.put(com.google.android.gms.internal.measurement.h6.e(new StringBuilder(key.length() + 6), "metric", key), entry.getValue());
        }
        return Bundle.formatMap(0, metrics);
    }
}
