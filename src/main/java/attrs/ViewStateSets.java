/*
 * Holds three one-element int arrays for use as view state sets; final fixes the references, not
 * the array contents.
 */
package attrs;

public final class ViewStateSets {
    
    public static final int[] stateSetPrimary = {16842755};
    
    public static final int[] stateSetSecondary = {16842755};
    
    
    public static final int[] stateSetTertiary = {2130969024};

}
