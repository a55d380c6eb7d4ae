/*
 * Chat session client control: an active check, a shared stream of token events, token updates and
 * client start.
 */
package chat;

import app.chat.ChatTokenEvent;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public interface SessionController {
    boolean isActive();

    SharedFlow<ChatTokenEvent> getStateFlow();

    Flow<Unit> updateClientToken(String value);

    void startClient(String value);
}
