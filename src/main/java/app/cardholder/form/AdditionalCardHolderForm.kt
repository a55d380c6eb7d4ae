/*
 * Renders a date-of-birth row that opens a date picker limited to an age window and shows the
 * chosen day, month and year as three underlined fields. DateOfBirthSection reads the form state
 * from AddCardholderViewModel and computes the selectable bounds and the picker's starting
 * position. It passes these, with the view model's onDateSet callback, to DateOfBirthPicker. The
 * picker turns the confirmed epoch millis back into a LocalDate and calls that callback, so the
 * fields change only when the view model's state flow emits a DateSelected value. DateInputField
 * draws each of the three parts.
 */
package app.cardholder.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cardholder.AddCardholderViewModel
import app.cardholder.FormState
import app.compose.widgets.DatePickerDialog
import app.dates.DateRangeHelper
import app.theme.LocalAppDimensions as LocalAppDimens
import app.theme.appColors
import app.theme.body
import app.theme.dateFieldWidth
import app.theme.heading
import app.theme.highlight
import app.theme.subtle
import app.theme.surfaceColor
import app.theme.AppTheme
import jaja.asda.co.uk.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import org.koin.compose.koinInject

@Composable
fun DateOfBirthSection(
  viewModel: AddCardholderViewModel,
  helper: DateRangeHelper = koinInject<DateRangeHelper>()
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
  // Both bounds are built once from this remembered UTC date, so they keep the same values across
  // recompositions, even after midnight passes.
  val today by remember { mutableStateOf(LocalDate.now(ZoneOffset.UTC)) }
    // Earliest allowed birth date: midnight, in the device's zone, of the day 85 years before
    // today. The check below requires a picked day to fall strictly after it.
    val minSelectableDate = remember {
        mutableStateOf(
            today
                // User can't be older than 85
                .minusYears(85)
                .atStartOfDay(ZoneId.systemDefault()).toInstant()
        )
    }
    // Latest allowed birth date: UTC midnight of the same calendar day 18 years back, so a today
    // in year Y gives that day in year Y-18. It is also where the picker starts when no date is
    // set.
    val maxSelectableDate = remember {
        mutableStateOf(
            today
                // User can't be younger than 18
                .minusYears(18)
                .atStartOfDay(ZoneOffset.UTC).toInstant()
        )
    }
    // Recomputed whenever the collected state changes. A picked date opens the dialog on that
    // date's UTC midnight, and any other state opens it on the latest allowed date.
    val startingMillis = remember {
        derivedStateOf {
            val formState = state.value
            val startOfDay = when (formState) {
                is FormState.DateSelected -> {
                    formState.date.atStartOfDay(ZoneOffset.UTC).toInstant()
                }
                else -> maxSelectableDate.value
            }
            startOfDay.toEpochMilli()
        }

    }
    val onDateSelected: (LocalDate) -> Unit = viewModel::onDateSet

    // The picker calls this with each candidate day's millis. The candidate and the upper bound go
    // through helper.epochMillisToSystemInstant before the comparison, but the lower bound does
    // not. A day passes when it is strictly after the lower bound and at or before the upper
    // bound.
    val selectableDate: (Long) -> Boolean = {
        val lowerBound = minSelectableDate.value
        val upperBound = helper.epochMillisToSystemInstant(maxSelectableDate.value.toEpochMilli())
        val dateInstant = helper.epochMillisToSystemInstant(it)
        dateInstant.isAfter(lowerBound) && (dateInstant.isBefore(upperBound) || dateInstant.equals(upperBound))
    }
    DateOfBirthPicker(
        onDateSelected,
        selectableDate,
        startingMillis.value,
        state.value
    )
}

@Composable
fun DateOfBirthPicker(
  onDateSelected: (LocalDate) -> Unit,
  selectableDate: (Long) -> Boolean,
  initialMillis: Long,
  formState: FormState,
) {
  // Only whether the dialog is open is held here. The shown date and colour come from formState,
  // so a pick appears only after the caller feeds back a new state.
  val showPicker = remember { mutableStateOf(false) }
    // Idle fields use the highlight colour, and a chosen date switches all three fields to the
    // subtle colour.
    val highlightColor = when (formState) {
        FormState.Idle -> {
            appColors.highlight
        }

        is FormState.DateSelected -> {
            appColors.subtle
        }
    }
  Column(modifier = Modifier.fillMaxWidth(), ) {
    // Dismissing and confirming both close the dialog. A confirm with null millis closes it
    // without calling onDateSelected.
    if (showPicker.value) {
      DatePickerDialog(
        onDismiss = {
          showPicker.value = false
        },
        onConfirm = {
          // The picker reports epoch millis; the selected day is taken in UTC
          if (it != null) onDateSelected(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
          showPicker.value = false
        }, selectableDates = selectableDate,
        title = stringResource(R.string.add_cardholder_form_date_of_birth_title),
        initialDateMillis = initialMillis
      )
    }
    Text(
      text = stringResource(R.string.add_cardholder_form_date_of_birth_title),
      color = AppTheme.colors.onSurface,
      style = AppTheme.typography.heading
    )
    // The whole row is one tap target that opens the dialog; the fields are display text and
    // cannot be edited.
    Row(
      modifier = Modifier
        .clickable(onClick = { showPicker.value = true }),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
        // This is null unless a date is selected, so each part below falls back to its hint
        // string.
        val date = (formState as? FormState.DateSelected)?.date
        // Day and month are zero-padded to two digits, so day 7 shows as 07 and month 3 as 03.
        val day = date?.run {
        "%02d".format(dayOfMonth)
      }
        DateInputField(
          day ?: stringResource(R.string.add_cardholder_form_day_hint),
            color = highlightColor
        )
        Text(
          "/",
          modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
          color = AppTheme.colors.onSurface,
          style = AppTheme.typography.body
        )
        val month = date?.month?.run {
        "%02d".format(value)
      }
        DateInputField(
          month ?: stringResource(R.string.add_cardholder_form_month_hint),
            color = highlightColor
        )
        Text(
          "/",
          modifier = Modifier.padding(horizontal = AppTheme.spacing.small),
          color = AppTheme.colors.onSurface,
          style = AppTheme.typography.body
        )
        // The year is printed without padding, so a four-digit year shows as is.
        val year = date?.year?.run {
        toString()
      }
        DateInputField(
          year ?: stringResource(R.string.add_cardholder_form_year_hint),
            color = highlightColor
        )
    }
  }

}

@Composable
fun DateInputField(text: String, modifier: Modifier = Modifier, color: Color = appColors.highlight) {
  // Intrinsic minimum width lets the column take the fixed width of the text, so the full-width
  // divider underlines exactly that width.
  Column(modifier = modifier.width(IntrinsicSize.Min)) {
    Text(
        text = text,
        modifier = Modifier.width(LocalAppDimens.current.dateFieldWidth).wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center
    )
    Divider(modifier = Modifier.fillMaxWidth(), color = appColors.surfaceColor)
  }
}
