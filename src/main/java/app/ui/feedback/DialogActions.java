/*
 * Contract for showing, updating, hiding and dismissing messages placed at a
 * ChatSnackbarParams.MessagePosition; only show takes a dismissible flag.
 */
package app.ui.feedback;

import snackbar.ChatSnackbarParams;

public interface DialogActions {
    void dismiss();

    void hide(String id, ChatSnackbarParams.MessagePosition position);

    void show(String message, ChatSnackbarParams.MessagePosition position, boolean dismissible);

    void update(String message, ChatSnackbarParams.MessagePosition position);
}
