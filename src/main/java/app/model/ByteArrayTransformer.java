/*
 * Identity g8.e_2 function that returns its argument after casting it to byte[]. A null argument
 * passes through, and any other type throws ClassCastException.
 */
package app.model;

public final class ByteArrayTransformer implements g8.e_2 {
    public static final ByteArrayTransformer INSTANCE = new ByteArrayTransformer();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
