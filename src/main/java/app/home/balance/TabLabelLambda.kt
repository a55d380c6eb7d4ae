/*
 * Renders one timeline tab label as centred text inside a box, with the tab's minimum width
 * supplied by the caller and the label text chosen by the kind of statement key.
 */
package app.home.balance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.statement.model.StatementKey
import app.theme.AppTheme
import jaja.asda.co.uk.R

internal class TabLabelLambda(private val section: StatementKey,private val width: Float) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Box(contentAlignment = Alignment.Center) {
            // The Float width is treated as dp, so 120f gives a minimum of 120.dp. Placeholder
            // keys show the all-time string resource, and month keys show their month text as
            // given.
            Text(modifier = Modifier.widthIn(min = width.dp).padding(vertical = AppTheme.LocalDimensions.current.size16), text = when(section) {
                is StatementKey.PlaceholderKey -> {  stringResource(R.string.timeline_section_type_all_time) }
                is StatementKey.Month -> { section.month }
            },
                textAlign = TextAlign.Center,
                style = AppTheme.LocalTypography.current.body01)
        }

    }
}
