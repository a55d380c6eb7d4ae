/*
 * Unchecked IllegalArgumentException subtype for a rejected header value, carrying only a message.
 */
package http.core;

public final class IllegalHeaderValueException extends IllegalArgumentException {
    public IllegalHeaderValueException(String str) {
        super(str);
    }
}
