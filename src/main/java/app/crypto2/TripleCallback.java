package app.crypto2;

/**
 * Three no-argument callbacks; any data must be held by the implementer.
 */
public interface TripleCallback {

    void onFirst();

    void onSecond();

    void onThird();

    /** Sets what onFirst runs. */
    void setFirst(Runnable action);

    /** Sets what onSecond runs. */
    void setSecond(Runnable action);

    /** Sets what onThird runs. */
    void setThird(Runnable action);
}
