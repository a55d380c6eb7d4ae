/*
 * IllegalStateException subtype that keeps both a message and an underlying cause.
 */
package http.core;

public final class IllegalStateCauseException extends IllegalStateException {
    public IllegalStateCauseException(String str, Throwable th) {
        super(str, th);
    }
}
