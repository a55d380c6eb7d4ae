package app.core;

import common.Assertions;

import java.util.ArrayList;

/**
 * Holds a tag, a payload and additional values until {@link #build()} turns them into an
 * {@link EventRecord}.
 */
public final class PendingCall {
    /**
     * The tag of this call.
     */
    public final Integer tag;

    /**
     * The data that is associated with this call.
     */
    public final Object payload;

    /**
     * The additional arguments that can be added after the pending call is created.
     */
    public final ArrayList<Object> args = new ArrayList<>();

    /**
     * The payload is not checked here; build rejects a null payload.
     */
    public PendingCall(int tag, Object payload) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Creates an {@link EventRecord} from the pending call.
     * @return a new event built from the tag, payload and arguments.
     */
    public final EventRecord build() {
        Integer tag = this.tag;
        Assertions.checkNotNull(tag);
        Object payload = this.payload;
        Assertions.checkNotNull(payload);
        // The args list may still be empty; build requires only the tag and the payload.
        return new EventRecord(tag, payload, args);
    }
}
