/*
 * Exposes one shared Dimensions instance holding the fixed default sizes.
 */
package app.theme;

public final class DimensionsHolder {

    /**
     * The default dimensions.
     */
    public static final Dimensions DEFAULT = new Dimensions();
}
