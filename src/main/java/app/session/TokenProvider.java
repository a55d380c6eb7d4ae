/*
 * Supplies a token string through one synchronous call.
 */
package app.session;

public interface TokenProvider {
    String getToken();
}
