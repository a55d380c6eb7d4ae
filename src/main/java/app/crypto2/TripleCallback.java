package app.crypto2;

/**
 * Three no-argument callbacks; any data must be held by the implementer.
 */
public interface TripleCallback {

    void onFirst();

    void onSecond();

    void onThird();
}
