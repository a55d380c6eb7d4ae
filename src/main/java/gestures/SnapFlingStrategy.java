/*
 * Contract for a suspending snap fling between two offsets using a decay animation.
 */
package gestures;

import animation.MotionVector;

import gesture.AbstractMultimap;

public interface SnapFlingStrategy<T, V extends MotionVector> {

    Object snapFling(AbstractMultimap scope, Float startOffset, Float targetOffset, DecayAnimation decayAnimation, ApproachContinuation continuation);
}
