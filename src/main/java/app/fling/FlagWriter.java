/*
 * Passes four boolean flags to p0.k_2.W one after another, in a fixed order.
 */
package app.fling;

public final class FlagWriter {
    public static void writeFlags(p0.k_2 parcel, boolean pinned, boolean unpinned,
                                  boolean chargeOnly, boolean userInput) {
        parcel.W(pinned);
        parcel.W(unpinned);
        parcel.W(chargeOnly);
        parcel.W(userInput);
    }
}
