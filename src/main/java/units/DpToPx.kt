package units

import app.serial.ChangedFlags

/** Dp to pixels at the screen's density, as an Int property: 1.dpToPx. */
val Int.dpToPx: Int
    get() = ChangedFlags.dpToPx(this)
