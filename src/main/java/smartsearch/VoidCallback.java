/*
 * Callback with no arguments and no result.
 */
package smartsearch;

public interface VoidCallback {
    void execute();
}
