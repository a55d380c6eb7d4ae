/*
 * Node contract that reports whether its screen is loading and whether it can go back.
 */
package key;

import node.Node;

public interface ScreenStateListener extends Node {
    
     boolean isLoading();

     boolean canGoBack();
}
