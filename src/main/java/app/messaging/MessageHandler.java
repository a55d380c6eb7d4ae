/*
 * Contract for handling a Firebase RemoteMessage and for managing PayloadHandler listeners. Each
 * listener is added together with an Executor and removed by passing the same handler.
 */
package app.messaging;

import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.Executor;

public interface MessageHandler {

    void addListener(Executor executor, PayloadHandler handler);

    void handleMessage(RemoteMessage message);

    void removeListener(PayloadHandler handler);
}
