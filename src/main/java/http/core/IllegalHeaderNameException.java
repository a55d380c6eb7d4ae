/*
 * Unchecked IllegalArgumentException subtype for a rejected header name, carrying only a message.
 */
package http.core;

public final class IllegalHeaderNameException extends IllegalArgumentException {

    public IllegalHeaderNameException(String str) {
        super(str);
    }
}
