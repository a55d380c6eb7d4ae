package units

import app.serial.ChangedFlags

/** Dp to pixels at the screen's density, as an Int property: 1.dpToPx. */
val Int.dpToPx: Int
    get() = ChangedFlags.dpToPx(this)

/** The same conversion under the name the tooltip uses: 16.px. */
val Int.px: Int
    get() = ChangedFlags.dpToPx(this)
