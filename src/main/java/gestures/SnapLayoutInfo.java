/*
 * Supplies density-dependent approach, snap and fling offsets for snapping calculations.
 */
package gestures;

import unit.ScreenDensity;

public interface SnapLayoutInfo {

    float computeApproach(ScreenDensity density);

    float computeSnapOffset(float startOffset, ScreenDensity density);

    float computeFlingOffset(float velocity, ScreenDensity density);
}
