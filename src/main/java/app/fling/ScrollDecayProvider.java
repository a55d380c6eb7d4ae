/*
 * ScrollDecaySource subclass whose getDecay returns the LoadHistoryContinuation passed to its
 * constructor.
 */
package app.fling;

public final class ScrollDecayProvider extends ScrollDecaySource {
    public final LoadHistoryContinuation scrollDecay;

    public ScrollDecayProvider(LoadHistoryContinuation scrollDecay) {
        this.scrollDecay = scrollDecay;
    }

    @Override
    public final LoadHistoryContinuation getDecay() {
        return this.scrollDecay;
    }
}
