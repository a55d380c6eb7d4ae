/*
 * Callbacks for an EditText being bound and for the input being cleared.
 */
package app.chat.actionview;

import android.widget.EditText;

public interface InputListener {
    void onInputBound(EditText editText);

    void onCleared();

    /** Shows the latest message. */
    void scrollToBottom();
}
