/*
 * Null-tolerant helpers over java.util.Objects: equal(null, null) is true, and hash with no
 * arguments returns 1.
 */
package util;

import java.util.Objects;

public final class ObjectUtils {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... objArr) {
        return Objects.hash(objArr);
    }
    
}
