/*
 * Orders x2_2 entries by delegating each comparison to f6_2.b; arguments of any other type fail
 * the cast.
 */
package app.json2;

import app.wallet.f6_2;
import app.wallet.x2_2;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return f6_2.b((x2_2) first, (x2_2) second);
    }
}
