/*
 * Three classification states, each with a fixed int code from 0 to 2. x() returns that code, so
 * the value does not depend on declaration order.
 */
package app.model;

public enum Classification implements e1_2
{
    UNKNOWN_CLASSIFICATIONS(0),
    NO_CLASSIFICATIONS(1),
    ALL_CLASSIFICATIONS(2);

    private final int code;

    Classification(int code)
    {
        this.code = code;
    }

    @Override
    public final int x()
    {
        return code;
    }
}
