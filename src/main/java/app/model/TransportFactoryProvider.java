/*
 * Each get call asks the stored runtime, through its a method, for a result built from a fixed
 * name string, a new g8.b_2 made from "json", and rc_2.b, then returns that result.
 */
package app.model;

public final class TransportFactoryProvider implements td.b_2 {
    public final g8.g_2 transportFactory;

    public TransportFactoryProvider(j8.t_2 transportRuntime) {
        this.transportFactory = transportRuntime;
    }

    @Override
    public final Object get() {
        return this.transportFactory.a("FIREBASE_ML_SDK", new g8.b_2("json"), rc_2.b);
    }
}
