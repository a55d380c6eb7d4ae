/*
 * Immutable value holding four ripple opacities, one each for the dragged, focused, hovered and
 * pressed states, with field-by-field equality, hashing and a readable toString.
 */
package app.ripple;

import k0.c0_2;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    /**
     * Arguments go in the order dragged, focused, hovered, pressed; because all four are floats,
     * swapping two compiles silently and swaps their states.
     */
    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // Uses primitive float ==, so a field holding NaN never matches, and such an instance
        // equals another only through the identity check above.
        if (!(this.draggedAlpha == rippleAlpha.draggedAlpha)) {
            return false;
        }
        if (!(this.focusedAlpha == rippleAlpha.focusedAlpha)) {
            return false;
        }
        if (!(this.hoveredAlpha == rippleAlpha.hoveredAlpha)) {
            return false;
        }
        if (this.pressedAlpha == rippleAlpha.pressedAlpha) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from draggedAlpha's bits times 31, nests a_2.a around focusedAlpha and then
        // hoveredAlpha, each with multiplier 31, and adds pressedAlpha's bits last; changing any
        // field changes the inputs.
        return Float.floatToIntBits(this.pressedAlpha) + com.twilio.conversations.content.a_2.a(this.hoveredAlpha, com.twilio.conversations.content.a_2.a(this.focusedAlpha, Float.floatToIntBits(this.draggedAlpha) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder m = new StringBuilder("RippleAlpha(draggedAlpha=");
        m.append(this.draggedAlpha);
        m.append(", focusedAlpha=");
        m.append(this.focusedAlpha);
        m.append(", hoveredAlpha=");
        m.append(this.hoveredAlpha);
        m.append(", pressedAlpha=");
        // The builder, pressedAlpha and the closing ')' are handed to c0_2.c, whose result is the
        // returned string.
        return c0_2.c(m, this.pressedAlpha, ')');
    }
}
