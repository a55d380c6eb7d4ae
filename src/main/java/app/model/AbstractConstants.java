/*
 * Holds NO_VALUE, a constant set to 0 in a static initializer.
 */
package app.model;

public abstract class AbstractConstants extends AbstractHolder implements ConstantsMarker {
    public static final int NO_VALUE;

    static {
        NO_VALUE = 0;
    }
}
