package app.ui.feedback;

import messages.DialogMessage;

/**
 * Each method takes a message position to say where the message goes.
 */
public interface DialogActions {
    void dismiss();

    void hide(String id, DialogMessage.MessagePosition position);

    void show(String message, DialogMessage.MessagePosition position, boolean dismissible);

    void update(String message, DialogMessage.MessagePosition position);
}
