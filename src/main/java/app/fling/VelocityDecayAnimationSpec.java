/*
 * VelocityDecaySource subclass whose getDecay returns the LoadHistoryContinuation passed to its
 * constructor.
 */
package app.fling;

public final class VelocityDecayAnimationSpec extends VelocityDecaySource {
    public final LoadHistoryContinuation scrollDecay;

    public VelocityDecayAnimationSpec(LoadHistoryContinuation scrollDecay) {
        this.scrollDecay = scrollDecay;
    }

    @Override
    public final LoadHistoryContinuation getDecay() {
        return this.scrollDecay;
    }
}
