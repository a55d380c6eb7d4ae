/*
 * Holds a fixed set of float sizes, each field named after the value it stores, and gives the
 * class value semantics. Every field is set at its declaration and no constructor takes arguments,
 * so every instance holds the same numbers. equals checks the fields one by one with
 * DpUtils.equal, hashCode folds the raw float bits of each field into one int with a multiplier of
 * 31, and toString prints each field through DpUtils.format. All three walk the fields in
 * declaration order.
 */
package app.theme;

import static units.DpUtils.equal;
import static units.DpUtils.format;

import text.StringConcat;

public final class Dimensions {

    public final float size1 = 1;

    /**
     * size4 is declared before size3, and equals, hashCode and toString follow declaration order,
     * so that order fixes both the hash value and the printed text; moving a field changes
     * hashCode output.
     */
    public final float size4 = 4;

    public final float size3 = 3;

    public final float size8 = 8;

    public final float size10 = 10;

    public final float size12 = 12;

    public final float size13 = 13;

    public final float size14 = 14;

    public final float size16 = 16;

    public final float size17 = 17;

    public final float size18 = 18;

    public final float size19 = 19;

    public final float size20 = 20;

    public final float size22 = 22;

    public final float size24 = 24;

    public final float size26 = 26;

    public final float size28 = 28;

    public final float size30 = 30;

    public final float size32 = 32;

    public final float size39 = 39;

    public final float size40 = 40;

    public final float size44 = 44;

    public final float size48 = 48;

    public final float size51 = 51;

    public final float size56 = 56;

    public final float size61 = 61;

    public final float size64 = 64;

    public final float size66 = 66;

    public final float size86 = 86;

    /**
     * The largest value; as the last field it is added to the hash without a final multiply and
     * closes the printed text.
     */
    public final float size159 = 159;

    /**
     * Two instances are equal only when DpUtils.equal accepts every pair of like-named fields.
     */
    @Override public final boolean equals(Object obj) {
        // Identical references are equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false; the class is final, so
        // only another Dimensions passes.
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions object = (Dimensions) obj;
        // Returns false at the first field that differs, checking size4 before size3 as declared.
        if (!equal(size1, object.size1)) {
            return false;
        }
        if (!equal(size4, object.size4)) {
            return false;
        }
        if (!equal(size3, object.size3)) {
            return false;
        }
        if (!equal(size8, object.size8)) {
            return false;
        }
        if (!equal(size10, object.size10)) {
            return false;
        }
        if (!equal(size12, object.size12)) {
            return false;
        }
        if (!equal(size13, object.size13)) {
            return false;
        }
        if (!equal(size14, object.size14)) {
            return false;
        }
        if (!equal(size16, object.size16)) {
            return false;
        }
        if (!equal(size17, object.size17)) {
            return false;
        }
        if (!equal(size18, object.size18)) {
            return false;
        }
        if (!equal(size19, object.size19)) {
            return false;
        }
        if (!equal(size20, object.size20)) {
            return false;
        }
        if (!equal(size22, object.size22)) {
            return false;
        }
        if (!equal(size24, object.size24)) {
            return false;
        }
        if (!equal(size26, object.size26)) {
            return false;
        }
        if (!equal(size28, object.size28)) {
            return false;
        }
        if (!equal(size30, object.size30)) {
            return false;
        }
        if (!equal(size32, object.size32)) {
            return false;
        }
        if (!equal(size39, object.size39)) {
            return false;
        }
        if (!equal(size40, object.size40)) {
            return false;
        }
        if (!equal(size44, object.size44)) {
            return false;
        }
        if (!equal(size48, object.size48)) {
            return false;
        }
        if (!equal(size51, object.size51)) {
            return false;
        }
        if (!equal(size56, object.size56)) {
            return false;
        }
        if (!equal(size61, object.size61)) {
            return false;
        }
        if (!equal(size64, object.size64)) {
            return false;
        }
        if (!equal(size66, object.size66)) {
            return false;
        }
        if (!equal(size86, object.size86)) {
            return false;
        }
        // The last comparison gives the result directly instead of a further return true.
        return equal(size159, object.size159);
    }

    @Override public final int hashCode() {
        // Seeds the hash with size1's bits times 31: 1.0f has bits 0x3F800000, i.e. 1065353216,
        // and times 31 that overflows int and wraps to -1333788672.
        int hash = Float.floatToIntBits(size1) * 31;
        // Each of the following calls takes the next field, the running hash and the multiplier
        // 31, in the same declaration order as equals.
        hash = com.twilio.conversations.content.a_2.a(size4, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size3, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size8, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size10, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size12, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size13, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size14, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size16, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size17, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size18, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size19, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size20, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size22, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size24, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size26, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size28, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size30, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size32, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size39, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size40, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size44, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size48, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size51, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size56, hash, 31);
        // For size61 the step is written out inline: the bits of 61.0f are added to the running
        // hash and the sum is multiplied by 31, wrapping on overflow.
        hash = (Float.floatToIntBits(size61) + hash) * 31;
        hash = com.twilio.conversations.content.a_2.a(size64, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size66, hash, 31);
        hash = com.twilio.conversations.content.a_2.a(size86, hash, 31);
        // size159 is added last with no multiply after it, so its bits land unscaled in the
        // result.
        return Float.floatToIntBits(size159) + hash;
    }

    @Override public final String toString() {
        // All thirty fields are formatted up front, in declaration order, before any text is
        // joined.
        String s1Factor = format(size1);
        String s4Factor = format(size4);
        String s3Factor = format(size3);
        String s8Factor = format(size8);
        String s10Factor = format(size10);
        String s12Factor = format(size12);
        String s13Factor = format(size13);
        String s14Factor = format(size14);
        String s16Factor = format(size16);
        String s17Factor = format(size17);
        String s18Factor = format(size18);
        String s19Factor = format(size19);
        String s20Factor = format(size20);
        String s22Factor = format(size22);
        String s24Factor = format(size24);
        String s26Factor = format(size26);
        String s28Factor = format(size28);
        String s30Factor = format(size30);
        String s32Factor = format(size32);
        String s39Factor = format(size39);
        String s40Factor = format(size40);
        String s44Factor = format(size44);
        String s48Factor = format(size48);
        String s51Factor = format(size51);
        String s56Factor = format(size56);
        String s61Factor = format(size61);
        String s64Factor = format(size64);
        String s66Factor = format(size66);
        String s86Factor = format(size86);
        String s159Factor = format(size159);

        // The builder starts from the class label, s1 and s4 with their values, and ends on the
        // label for s3; each label is s followed by the field's number, e.g. s4= before size4's
        // value.
        StringBuilder builder = StringConcat.startBuilder("Dimensions(s1=", s1Factor, ", s4=", s4Factor, ", s3=");
        // Each later call passes a value followed by the next label, value and label, so the label
        // that ends one call is the one whose value opens the next.
        com.google.android.gms.internal.measurement.v_2.e(builder, s3Factor, ", s8=", s8Factor, ", s10=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s10Factor, ", s12=", s12Factor, ", s13=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s13Factor, ", s14=", s14Factor, ", s16=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s16Factor, ", s17=", s17Factor, ", s18=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s18Factor, ", s19=", s19Factor, ", s20=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s20Factor, ", s22=", s22Factor, ", s24=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s24Factor, ", s26=", s26Factor, ", s28=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s28Factor, ", s30=", s30Factor, ", s32=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s32Factor, ", s39=", s39Factor, ", s40=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s40Factor, ", s44=", s44Factor, ", s48=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s48Factor, ", s51=", s51Factor, ", s56=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s56Factor, ", s61=", s61Factor, ", s64=");
        com.google.android.gms.internal.measurement.v_2.e(builder, s64Factor, ", s66=", s66Factor, ", s86=");
        // The final call supplies s86's value, the s159 label and value, and the closing
        // parenthesis, giving text such as Dimensions(s1=..., s4=..., ..., s159=...).
        return android.support.v4.media.session.a_2.c(builder, s86Factor, ", s159=", s159Factor, ")");
    }
}
