/*
 * Groups composable lambdas held as values in one object; the bank transfer item reuses the
 * comment bank icon lambda as its left icon.
 */
package app.compose.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CommentBank
import androidx.compose.runtime.Composable

object SectionComposables {
    val sectionPreview = @Composable {
        PreviewSectionIconItem()
    }

    val commentBankIcon = @Composable {
        SectionIconOnly(
            Icons.Filled.CommentBank,
        )
    }

    /**
     * The empty onClick means tapping this item does nothing.
     */
    val bankTransferPreview = @Composable {
        SectionIconItem(
            onClick = {},
            title = "Bank transfer",
            leftIcon = commentBankIcon,
        )
    }
}
