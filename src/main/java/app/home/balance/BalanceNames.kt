package app.home.balance

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.Dimensions

// Names the home balance header and timeline read from the app theme.
val AppColors.valueColor: Color get() = textPrimary
val AppColors.labelColor: Color get() = textSecondary
val AppTypography.decimalStyle: TextStyle get() = num01
val AppTypography.fractionStyle: TextStyle get() = subtitle01
val AppTypography.labelStyle: TextStyle get() = caption01
val Dimensions.sizeLarge: Dp get() = size48
