package app.http.model;

import com.google.android.gms.internal.measurement.k5_2;

import pipeline.Pipeline;

/**
 * Stages for processing inbound messages.
 */
public final class InboundStages extends Pipeline<Object, RequestBuilder> {

    /**
     * The [Before] stage definition.
     */
    public static final k5_2 BEFORE = new k5_2("Before");

    /**
     * The [State] stage definition.
     */
    public static final k5_2 STATE = new k5_2("State");

    /**
     * The [Monitoring] stage definition.
     */
    public static final k5_2 MONITORING = new k5_2("Monitoring");

    /**
     * The [Engine] stage definition.
     */
    public static final k5_2 ENGINE = new k5_2("Engine");

    /**
     * The [Receive] stage definition.
     */
    public static final k5_2 RECEIVE = new k5_2("Receive");

    /**
     * Fixed at construction and returned unchanged by isEnabled().
     */
    public final boolean enabled;

    /**
     * Constructor.
     *
     * @param enabled The value returned by {@link #isEnabled()}.
     */
    public InboundStages(boolean enabled) {
        // Registers the five stages in exactly this order. MONITORING and ENGINE sit between STATE
        // and RECEIVE.
        super(BEFORE, STATE, MONITORING, ENGINE, RECEIVE);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
