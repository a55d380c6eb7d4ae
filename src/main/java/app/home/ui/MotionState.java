/*
 * Mutable holder that pairs a value animator with a scan result.
 */
package app.home.ui;

import android.animation.ValueAnimator;

import scan.ScanResultG;

public final class MotionState {
    public ValueAnimator animator;
    public ScanResultG scanResult;
}
