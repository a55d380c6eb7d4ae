/*
 * Declares two no-argument callbacks with the same shape as PairCallback.
 */
package app.crypto2;

public interface ToggleCallback {

    void onFirst();

    void onSecond();
}
