/*
 * Contract for a screen's text, supplying a title and a subtitle.
 */
package app.config3;

public interface ScreenText {
    String subtitle();

    String title();
}
