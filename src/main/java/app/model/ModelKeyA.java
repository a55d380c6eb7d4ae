/*
 * Class that EncoderRegistry pairs with i5_2.a; it overrides equals and hashCode.
 */
package app.model;

public final class ModelKeyA
{
    @Override
    public final boolean equals(Object obj)
    {
        throw null;
    }

    @Override
    public final int hashCode()
    {
        throw null;
    }
}
