/*
 * Base UI state with two singleton states, Done and Idle, each used through its shared instance.
 */
package app.state;

public abstract class UiState {

    public static final class Done extends UiState {
        public static final Done instance = new Done();
    }

    public static final class Idle extends UiState {
        public static final Idle instance = new Idle();
    }
}
