/*
 * A singleton whose a() always returns 0 and whose toString returns a fixed name.
 */
package content;

public final class EmptyContent extends kg.d_2.b_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long a() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
