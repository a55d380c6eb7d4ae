/*
 * Exposes one operation, initChat, which callers use to start chat.
 */
package app.chat.presentation

public interface ChatClientManager {
    public fun initChat()
}
