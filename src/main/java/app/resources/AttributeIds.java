/*
 * A fixed table of attribute resource ids exposed as one static array.
 */
package app.resources;

public final class AttributeIds {
    public static final int[] ids = {16843071, 16843072, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968926, 2130968927, 2130968929, 2130968930, 2130968932};
}
