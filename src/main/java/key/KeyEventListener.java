/*
 * Node contract for handling key-down and key-up events, each returning a boolean result.
 */
package key;

import android.view.KeyEvent;

import node.Node;

public interface KeyEventListener extends Node {
    
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
