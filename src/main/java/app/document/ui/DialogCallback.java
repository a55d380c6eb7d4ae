/*
 * Single callback with no arguments and no result, named for dismissal.
 */
package app.document.ui;

public interface DialogCallback {
    void onDismissed();
}
