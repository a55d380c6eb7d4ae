/*
 * Exposes one shared instance, INSTANCE, of a class that declares no other members.
 */
package interceptors;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
