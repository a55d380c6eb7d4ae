package app.graphics

import androidx.compose.ui.graphics.Color

/** A Compose colour from a packed ARGB int. */
fun argbColor(argb: Int): Color = Color(argb)
