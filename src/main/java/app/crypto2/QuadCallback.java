/*
 * Declares four no-argument callbacks, onFirst through onFourth, returning nothing.
 */
package app.crypto2;

public interface QuadCallback {

    void onFirst();

    void onSecond();

    void onThird();

    void onFourth();
}
