/*
 * Holds DEFAULT_VALUE, which the static initializer sets to zero when the class loads.
 */
package app.model;

public final class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Constants.class.getClassLoader();
    }
}
