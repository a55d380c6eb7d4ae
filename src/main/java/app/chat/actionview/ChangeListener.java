/*
 * Callbacks for a ChatAction being toggled with its checked state, or selected from a
 * ChatActionSource.
 */
package app.chat.actionview;

import app.chat.ChatAction;
import app.chat.ChatActionSource;

public interface ChangeListener {
    void onToggled(ChatAction action, boolean checked);

    void onSelected(ChatAction action, ChatActionSource source);
}
