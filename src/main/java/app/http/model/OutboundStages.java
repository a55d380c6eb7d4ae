package app.http.model;

import com.google.android.gms.internal.measurement.k5_2;

import pipeline.Pipeline;

/**
 * Stages for processing outbound messages.
 */
public final class OutboundStages extends Pipeline<Object, RequestBuilder> {

    /**
     * The [Before] stage definition.
     */
    public static final k5_2 BEFORE = new k5_2("Before");

    /**
     * The [State] stage definition.
     */
    public static final k5_2 STATE = new k5_2("State");

    /**
     * The [Transform] stage definition.
     */
    public static final k5_2 TRANSFORM = new k5_2("Transform");

    /**
     * The [Render] stage definition.
     */
    public static final k5_2 RENDER = new k5_2("Render");

    /**
     * The [Send] stage definition.
     */
    public static final k5_2 SEND = new k5_2("Send");

    /**
     * Fixed at construction and returned unchanged by isEnabled().
     */
    public final boolean enabled;

    /**
     * Constructor.
     *
     * @param enabled The value returned by {@link #isEnabled()}.
     */
    public OutboundStages(boolean enabled) {
        // Registers the five stages in exactly this order. Adding, removing or reordering them
        // changes which stage positions exist for outbound handling.
        super(BEFORE, STATE, TRANSFORM, RENDER, SEND);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
