/*
 * Callback that receives the integer passed when a tab is selected.
 */
package app.main;

public interface TabListener {
    void onSelected(int i);
}
