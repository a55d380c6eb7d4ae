/*
 * Callback that ScanRunnable calls with the filled-in scan state.
 */
package app.serial;

public interface ScanListener {
   void onResult(EventListener response);
}
