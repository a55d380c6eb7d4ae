/*
 * Headers type with a singleton Companion that can be reached through COMPANION.
 */
package http.core;

public interface Headers extends og.q_2 {
    Companion COMPANION = Companion.INSTANCE;

    public final static class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
