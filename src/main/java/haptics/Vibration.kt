package haptics

import android.os.VibrationEffect

/** The one-shot buzz the app gives when something is copied. */
fun defaultVibrationEffect(): VibrationEffect =
    VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
