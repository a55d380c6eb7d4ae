/*
 * Wraps a long key code as a value class and holds named constants for back, the D-pad keys, tab,
 * enter, escape and numpad enter. The static block fills those constants through KeyFactory.keyOf.
 * It also calls KeyFactory.keyOf and p8_2.c for many other codes without storing the results.
 * equals, hashCode and toString all work from the single code field, and sameKey compares raw
 * longs without creating objects.
 */
package key;

import annotation.ValueClass;

import com.google.android.gms.internal.measurement.p8_2;

import input.KeyFactory;

@ValueClass
public final class KeyCode {

    /**
     * The only state; equality, hashing and the text form depend on it alone.
     */
    public final long code;

    static {
        // keyCodeUnknown is an int set directly to 0, while every other named constant is a long
        // returned by KeyFactory.keyOf.
        keyCodeUnknown = 0;
        // Each call whose result is not stored still runs exactly once, in this order, during
        // class initialisation.
        KeyFactory.keyOf(0);
        KeyFactory.keyOf(1);
        KeyFactory.keyOf(2);
        KeyFactory.keyOf(3);
        keyCodeBack = KeyFactory.keyOf(4);
        // Each p8_2.c call takes five int codes at a time.
        p8_2.c(259, 260, 261, 262, 263);
        p8_2.c(280, 281, 282, 283, 5);
        KeyFactory.keyOf(6);
        keyCodeDpadUp = KeyFactory.keyOf(19);
        keyCodeDpadDown = KeyFactory.keyOf(20);
        keyCodeDpadLeft = KeyFactory.keyOf(21);
        keyCodeDpadRight = KeyFactory.keyOf(22);
        keyCodeDpadCenter = KeyFactory.keyOf(23);
        p8_2.c(268, 269, 270, 271, 24);
        p8_2.c(25, 26, 27, 28, 7);
        p8_2.c(8, 9, 10, 11, 12);
        p8_2.c(13, 14, 15, 16, 81);
        p8_2.c(69, 17, 70, 18, 29);
        p8_2.c(30, 31, 32, 33, 34);
        p8_2.c(35, 36, 37, 38, 39);
        p8_2.c(40, 41, 42, 43, 44);
        p8_2.c(45, 46, 47, 48, 49);
        p8_2.c(50, 51, 52, 53, 54);
        p8_2.c(55, 56, 57, 58, 59);
        KeyFactory.keyOf(60);
        keyCodeTab = KeyFactory.keyOf(61);
        KeyFactory.keyOf(62);
        KeyFactory.keyOf(63);
        KeyFactory.keyOf(64);
        KeyFactory.keyOf(65);
        keyCodeEnter = KeyFactory.keyOf(66);
        KeyFactory.keyOf(67);
        KeyFactory.keyOf(112);
        keyCodeEscape = KeyFactory.keyOf(111);
        p8_2.c(113, 114, 115, 116, 117);
        p8_2.c(118, 119, 120, 121, 122);
        p8_2.c(123, 124, 277, 278, 279);
        p8_2.c(68, 71, 72, 76, 73);
        p8_2.c(74, 75, 77, 78, 79);
        p8_2.c(80, 82, 83, 84, 92);
        p8_2.c(93, 94, 95, 96, 97);
        p8_2.c(98, 99, 100, 101, 102);
        p8_2.c(103, 104, 105, 106, 107);
        p8_2.c(108, 109, 110, 188, 189);
        p8_2.c(190, 191, 192, 193, 194);
        p8_2.c(195, 196, 197, 198, 199);
        p8_2.c(200, 201, 202, 203, 125);
        p8_2.c(131, 132, 133, 134, 135);
        p8_2.c(136, 137, 138, 139, 140);
        p8_2.c(141, 142, 143, 144, 145);
        p8_2.c(146, 147, 148, 149, 150);
        p8_2.c(151, 152, 153, 154, 155);
        KeyFactory.keyOf(156);
        KeyFactory.keyOf(157);
        KeyFactory.keyOf(158);
        KeyFactory.keyOf(159);
        keyCodeNumPadEnter = KeyFactory.keyOf(160);
        p8_2.c(161, 162, 163, 126, 127);
        p8_2.c(85, 86, 130, 87, 88);
        p8_2.c(89, 90, 128, 222, 129);
        p8_2.c(226, 272, 273, 274, 275);
        p8_2.c(91, 164, 165, 166, 167);
        p8_2.c(168, 169, 170, 171, 172);
        p8_2.c(173, 174, 175, 176, 177);
        p8_2.c(178, 179, 180, 181, 182);
        p8_2.c(183, 184, 185, 186, 187);
        p8_2.c(204, 205, 206, 207, 208);
        p8_2.c(209, 210, 211, 212, 213);
        p8_2.c(214, 215, 216, 217, 218);
        p8_2.c(219, 220, 221, 223, 224);
        p8_2.c(276, 225, 229, 230, 231);
        p8_2.c(232, 233, 234, 235, 236);
        p8_2.c(237, 238, 239, 240, 241);
        p8_2.c(242, 243, 244, 245, 246);
        p8_2.c(247, 248, 249, 250, 251);
        p8_2.c(252, 253, 254, 255, 256);
        p8_2.c(257, 258, 264, 265, 266);
        p8_2.c(267, 284, 285, 286, 287);
        KeyFactory.keyOf(288);
    }
    
    /**
     * Java allows these blank finals to be assigned by simple name in the static block above their
     * declarations; each must be assigned exactly once there.
     */
    public static final int keyCodeUnknown;

    public static final long keyCodeBack;

    public static final long keyCodeDpadUp;

    public static final long keyCodeDpadDown;

    public static final long keyCodeDpadLeft;

    public static final long keyCodeDpadRight;

    public static final long keyCodeDpadCenter;

    public static final long keyCodeTab;

    public static final long keyCodeEnter;

    public static final long keyCodeEscape;

    public static final long keyCodeNumPadEnter;

    /**
     * Accepts any long without checking it against the named constants.
     */
    public KeyCode(long code) {
        this.code = code;
    }

    /**
     * Lets callers test a raw code against a constant such as keyCodeEnter without creating
     * KeyCode objects.
     */
    public static final boolean sameKey(long key, long other) {
        return key == other;
    }

    @Override
    public final boolean equals(Object obj) {
        long key = this.code;
        // null or any other type fails instanceof and yields false.
        return (obj instanceof KeyCode) && key == ((KeyCode) obj).code;
    }

    @Override
    public final int hashCode() {
        long key = this.code;
        // Folds the high 32 bits into the low 32 by XOR, as Long.hashCode does. For example, for
        // code 0x100000001 the shift gives 1, the XOR gives 0x100000000, and the int cast leaves
        // 0.
        return (int) (key ^ key >>> 32);
    }

    @Override
    public final String toString() {
        long key = this.code;
        // For example, code 66 yields "Key code: 66".
        return "Key code: " + key;
    }
}
