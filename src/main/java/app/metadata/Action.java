/*
 * Single-method action contract. NoOpAction is a shared instance whose perform does nothing,
 * usable wherever an action is required but none is needed.
 */
package app.metadata;

public interface Action {

    public static final class NoOpAction implements Action {
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override
        public final void perform() {
        }
    }

    void perform();
}
