/*
 * Holds one shared instance of each theme group, built from constructor defaults, so every reader
 * gets the same spacing, colours and text styles.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The theme values the device-time screen reads: its spacing, icon colour and text styles. */
object TypeUtils {
    /**
     * Each group is built once when the object is first used.
     */
    val dimens = Dimens()
    val colors = Colors()
    val textColors = TextColors()
    val typography = Typography()

    /**
     * With no arguments, each field takes the default given here.
     */
    class Dimens(
        val screenHorizontalPadding: Dp = 24.dp,
        val imageBottomPadding: Dp = 24.dp,
        val largeIconSize: Dp = 64.dp,
        val headingBottomPadding: Dp = 16.dp,
    )

    class Colors(val warningIcon: Color = Color(0xFFE5A000))

    class TextColors(val heading: Color = Color(0xFF1A1A1A), val body: Color = Color(0xFF4D4D4D))

    class Typography(val body: TextStyle = TextStyle(fontSize = 16.sp))
}
