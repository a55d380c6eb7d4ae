/*
 * Holds a static equality test for two int codes, the int counterpart of KeyCode.sameKey.
 */
package key;

import annotation.ValueClass;

@ValueClass
public final class KeyCodes {

    public static final boolean sameCode(int i, int i2) {
        return i == i2;
    }
}
