package app.haptics

/** Something that gives the user a short haptic tick. */
interface HapticFeedback {
    fun performHaptic()
}
