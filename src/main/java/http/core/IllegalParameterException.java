/*
 * Unchecked IllegalArgumentException subtype for a rejected parameter, carrying only a message.
 */
package http.core;

public final class IllegalParameterException extends IllegalArgumentException {
    public IllegalParameterException(String str) {
        super(str);
    }
}
