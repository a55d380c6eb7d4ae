/*
 * Builds the Compose pieces of a transaction preview list: a section header, one transaction row,
 * and a circular image loaded from a model. TransactionRow layers its content in a Box. An
 * optional divider comes first, then a Row with the leading icon, a title column and a right-hand
 * caption/time column, and finally an optional badge drawn on top. The nullable shape colour
 * switches the row between an inset card with rounded corners and a full-width rectangle. Nothing
 * is remembered between compositions; every value comes from the parameters or from AppTheme.
 */
package app.transactions.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.activity.model.TransactionItem
import app.compose.widgets.StyledText
import app.compose.widgets.VectorIcon
import app.graphics.argbColor
import app.theme.AppTheme
import app.theme.rowHorizontalPadding
import androidx.compose.ui.res.vectorResource
import coil.compose.AsyncImage

/**
 * Groups the composables under one name; it holds no fields or state.
 */
object TransactionComponents {
@Composable
fun SectionHeader(
    title: String,
    icon: ImageVector? = null,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The header spans the full width on the surface colour, with the title first and the optional
    // icon directly after it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.appColors.surface, RectangleShape)
    ) {
        // The title is always shown in upper case, so callers can pass it in any case; the two
        // padding calls add vertical and start padding separately.
        Text(
            text = title.uppercase(),
            color = AppTheme.appColors.titleColor,
            style = AppTheme.appTypography.headerStyle,
            modifier = Modifier
                .padding(vertical = AppTheme.appDimensions.headingTextHeight)
                .padding(start = AppTheme.appDimensions.commonPadding16)
        )

        // The icon and its content description appear only when an icon is passed; without one,
        // contentDescription and onClick have no effect.
        icon?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(horizontal = AppTheme.appDimensions.primaryPadding4)
                    .size(AppTheme.appDimensions.iconSize)
                    .then(
                        if (onClick != null) {
                            // Only the icon is clickable, not the whole header row.
                            Modifier.clickable(onClick = onClick)
                        } else {
                            // With no onClick the plain Modifier adds no click handling, so the
                            // icon stays non-interactive.
                            Modifier
                        }
                    ),
                tint = AppTheme.appColors.iconTint
            )
        }
    }
}

@Composable
fun TransactionRow(
    title: String,
    caption: String?,
    time: String,
    showCreditIcon: Boolean,
    transactionIconType: TransactionIcon,
    onRowClick: (() -> Unit)?,
    showDivider: Boolean = false,
    captionText: String? = null,
    creditAdditionalIcon: TransactionItem.TransactionIcon? = null,
    shape: Color? = null,
) {
    // IntrinsicSize.Max sizes the Box to its tallest child, which lets the divider and the columns
    // below fill that height with fillMaxHeight.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .then(
                if (shape != null) {
                    // Padding is applied before background, so the card colour is inset by
                    // rowHorizontalPadding on each side and drawn with extraSmall rounded corners.
                    Modifier
                        .padding(horizontal = AppTheme.dimensions.rowHorizontalPadding)
                        .background(
                            shape, MaterialTheme.shapes.extraSmall
                        )
                } else {
                    // Without a shape colour the row gets the theme row background as a full-width
                    // rectangle, with no outer inset.
                    Modifier
                        .background(
                            AppTheme.colors.rowBackground, RectangleShape
                        )
                }
            )
            .then(
                if (onRowClick != null) {
                    // Clickable comes after the padding, so in card mode the touch area matches
                    // the inset card rather than the full width.
                    Modifier.clickable(onClick = onRowClick)
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The divider is drawn first, at the top-start of the Box, so the Row paints over it along
        // the left edge and fills the row's full height.
        if (showDivider) {
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(3.dp),
                color = AppTheme.colors.dividerColor
            )
        }

        // The Row stretches to the Box height so that both columns can also use fillMaxHeight.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(vertical = AppTheme.appDimensions.commonPadding16)
                .then(
                    if (shape != null) {
                        // Card rows use 8 dp of inner side padding because the outer inset already
                        // separates them from the screen edge; plain rows use 16 dp.
                        Modifier.padding(horizontal = AppTheme.appDimensions.secondaryPadding8)
                    } else {
                        Modifier.padding(horizontal = AppTheme.appDimensions.commonPadding16)
                    }
                ),
        ) {
            // Image icons load through ContentText and Category icons draw their initials; any
            // other subtype draws no leading icon, so the title column starts at the row's
            // padding.
            when (transactionIconType) {
                is TransactionIcon.Image -> ContentText(transactionIconType.model)
                is TransactionIcon.Category -> StyledText(
                    text = transactionIconType.initials,
                    backgroundColor = AppTheme.appColors.initialsColor,
                    borderColor = argbColor(220735528),
                    textColor = AppTheme.appColors.primary,
                    padding = AppTheme.appDimensions.primaryPadding22,
                    style = AppTheme.appTypography.bodyStyle
                )
                else -> Unit
            }

            // weight(1f) gives the title column all the width left over, so the right-hand column
            // keeps its natural width and stays at the end.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = AppTheme.appDimensions.textStartPadding)
                    .weight(1f),
            ) {
                Text(
                    text = title,
                    color = AppTheme.appColors.primary,
                    maxLines = 1,
                    style = AppTheme.appTypography.titleStyle
                )

                // The secondary line under the title appears only when captionText is not null,
                // and it is clipped to one line like the title.
                captionText?.let { text ->
                    Text(
                        text = text,
                        color = AppTheme.appColors.secondary,
                        maxLines = 1,
                        style = AppTheme.appTypography.captionStyle
                    )
                }
            }

            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxHeight(),
            ) {
                // The caption takes the credit colour when showCreditIcon is true and the primary
                // colour otherwise; its bottom padding spaces it from the time below.
                caption?.let { categoryName ->
                    Text(
                        text = categoryName,
                        color = if (showCreditIcon) AppTheme.appColors.creditColor else AppTheme.appColors.primary,
                        style = AppTheme.appTypography.bodyStyle,
                        modifier = Modifier.padding(bottom = AppTheme.appDimensions.primaryPadding4)
                    )
                }
                // The time is always shown, even when caption is null.
                Text(
                    text = time,
                    color = AppTheme.appColors.secondary,
                    style = AppTheme.appTypography.timeStyle,
                )
            }
        }

        // Badge drawn over the leading icon of the row
        creditAdditionalIcon?.let {
            // The badge is placed by padding from the Box's top-start, not from the Row's inner
            // padding. Card-holder initials start at primaryPadding22 and reward icons at
            // primaryPadding32, both 8 dp down; any other icon type draws nothing.
            when (it) {
                is TransactionItem.TransactionIcon.AdditionalCardHolder -> StyledText(
                    text = it.initials,
                    backgroundColor = AppTheme.appColors.cardHolderColor,
                    modifier = Modifier
                        .padding(start = AppTheme.appDimensions.primaryPadding22)
                        .padding(top = AppTheme.appDimensions.secondaryPadding8),
                    textColor = AppTheme.appColors.surface,
                    padding = AppTheme.appDimensions.iconSize,
                    style = AppTheme.appTypography.initialsStyle
                )

                is TransactionItem.TransactionIcon.Reward -> VectorIcon(
                    imageVector = ImageVector.vectorResource(id = it.imageResource),
                    modifier = Modifier
                        .padding(start = AppTheme.appDimensions.primaryPadding32)
                        .padding(top = AppTheme.appDimensions.secondaryPadding8),
                    padding = AppTheme.appDimensions.iconSize,
                )

                else -> Unit
            }
        }
    }
}

@Composable
fun ContentText(text: Any?) {
    // The model is handed to Coil as it is, so it can be any model Coil accepts. The placeholder
    // shows while the image loads, and the picture is cropped into a circle of size44. A null
    // contentDescription marks the image as decorative.
    AsyncImage(
        model = text,
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .size(AppTheme.dimensions.size44),
        placeholder = TransactionIconDefaults.placeholder,
        contentScale = ContentScale.Crop,
    )
}
}
