/*
 * Contract to start and stop a session and query active or paused state.
 */
package session2;

public interface SessionController {

    void start();

    boolean isActive();

    boolean isPaused();

    void stop();
}
