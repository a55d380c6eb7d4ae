/*
 * ensureInstance lazily creates the shared instance, synchronized so racing first calls create
 * one.
 */
package app.serial;

public final class LazySingleton {

    public static LazySingleton instance;

    public static synchronized void ensureInstance() {
        if(instance == null) {
            instance = new LazySingleton();
        }
    }
}
