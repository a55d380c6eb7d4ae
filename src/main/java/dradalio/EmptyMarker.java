/*
 * Final class with no members, usable only as a type or as a bare instance.
 */
package dradalio;

public final class EmptyMarker {
    
}
