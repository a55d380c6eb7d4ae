/*
 * Model kinds, each with a fixed integer code from 0 to 3, exposed through Countable.count().
 */
package app.model;

public enum ModelType implements Countable {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int code;

    ModelType(int code) {
        this.code = code;
    }

    @Override
    public final int count() {
        return code;
    }
}
