package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed set of size values in dp, each field named by its value. Instances compare by value, and
 * equals, hashCode and toString all walk the fields in declaration order (size4 comes before size3).
 * Dimensions.java is the compiled form of this class (Dp erased to float), which Kotlin callers can't
 * read as Dp; it stays out of the build, as does DimensionsHolder.java (Java can't call this
 * constructor), whose source form is DimensionsHolder.kt.
 */
data class Dimensions(
    val size1: Dp = 1.dp,
    val size4: Dp = 4.dp,
    val size3: Dp = 3.dp,
    val size8: Dp = 8.dp,
    val size10: Dp = 10.dp,
    val size12: Dp = 12.dp,
    val size13: Dp = 13.dp,
    val size14: Dp = 14.dp,
    val size16: Dp = 16.dp,
    val size17: Dp = 17.dp,
    val size18: Dp = 18.dp,
    val size19: Dp = 19.dp,
    val size20: Dp = 20.dp,
    val size22: Dp = 22.dp,
    val size24: Dp = 24.dp,
    val size26: Dp = 26.dp,
    val size28: Dp = 28.dp,
    val size30: Dp = 30.dp,
    val size32: Dp = 32.dp,
    val size39: Dp = 39.dp,
    val size40: Dp = 40.dp,
    val size44: Dp = 44.dp,
    val size48: Dp = 48.dp,
    val size51: Dp = 51.dp,
    val size56: Dp = 56.dp,
    val size61: Dp = 61.dp,
    val size64: Dp = 64.dp,
    val size66: Dp = 66.dp,
    val size86: Dp = 86.dp,
    val size159: Dp = 159.dp
)
