/*
 * Draws each day cell of a month calendar and reports taps on it. The calendar calls create once
 * for each cell view to build a DayViewHolder, then calls bind whenever that cell shows a date.
 * bind reads the shared startDate, endDate, minAllowedDate and maxAllowedDate to choose the text
 * colour and one of four pill backgrounds, so a selected range looks like one band that breaks
 * only at row and month edges. minAllowedDate and maxAllowedDate must be assigned before the first
 * bind. The selection is read only at bind time, so after startDate or endDate changes, the
 * affected cells must be rebound to show it.
 */
package app.calendar.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kizitonwose.calendar.view.CalendarView
import jaja.asda.co.uk.R
import java.time.DayOfWeek
import java.time.LocalDate
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import app.ui.text.setTextColorRes
import util.lazyFast

class DayBinder(
    private val context: Context,
    private val listener: OnDayClickListener,
    private val calendarView: CalendarView
) : MonthDayBinder<DayBinder.DayViewHolder> {

    /**
     * The four pill drawables are shared by every cell. Each one is cast to GradientDrawable, so a
     * resource of any other drawable type throws ClassCastException when it is first read.
     */
    private val resources by lazyFast { context.resources }
    private val startBackground by lazyFast { ContextCompat.getDrawable(context, R.drawable.calendar_day_continuous_selected_bg_start) as GradientDrawable }
    private val endBackground by lazyFast { ContextCompat.getDrawable(context, R.drawable.calendar_day_continuous_selected_bg_end) as GradientDrawable }
    private val middleBackground by lazyFast { ContextCompat.getDrawable(context, R.drawable.calendar_day_continuous_selected_bg_middle) as GradientDrawable }
    private val singleBackground by lazyFast { ContextCompat.getDrawable(context, R.drawable.caledar_day_single_selected_bg) as GradientDrawable }

    /**
     * These are the inclusive bounds of selectable dates: only dates strictly before
     * minAllowedDate or after maxAllowedDate are greyed. bind reads both for every in-month day,
     * so an unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var minAllowedDate: LocalDate
    lateinit var maxAllowedDate: LocalDate

    override fun create(view: View) = DayViewHolder(view)

    /**
     * This is the current selection. A null startDate means nothing is selected. A startDate with
     * a null endDate means a single chosen day.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null

    init {
        calendarView.post {

        }
    }

    /**
     * Each container is reused for different dates, so text, colour and background are reset
     * first. Without the reset, a cell that is no longer selected would keep the highlight of the
     * date it showed before.
     */
    override fun bind(container: DayViewHolder, day: CalendarDay) = with(container) {
        container.day = day
        dayText.text = null
        dayText.setTextColorRes(R.color.textBody01)
        backgroundView.background = null
        // Days from neighbouring months that appear in the grid stay blank, though a tap on them
        // still reaches the listener.
        if (day.position == DayPosition.MonthDate) {
            dayText.text = day.date.dayOfMonth.toString()
            val date = day.date
            // The limits are checked before the selection, so a date outside them shows as
            // disabled even when it lies inside the selected range.
            if (date.isBefore(minAllowedDate)) {
                dayText.setTextColorRes(R.color.textDisabled01)
            } else if (date.isAfter(maxAllowedDate)) {
                dayText.setTextColorRes(R.color.textDisabled01)
            } else when {
                // A start with no end, or an end equal to the start, is a one-day selection and
                // gets the round single background.
                date == startDate && (endDate == null || endDate == startDate) -> {
                    dayText.setTextColorRes(R.color.textDateSelected)
                    applySingleBackground(backgroundView)
                }
                (date == startDate) -> {
                    dayText.setTextColorRes(R.color.textDateSelected)

                    // Check if this is the last day of the month or the last day of the week to use the single-day background
                    val isLastDayOfTheMonth = date.dayOfMonth == date.lengthOfMonth()
                    val isLastDayOfTheWeek = date.dayOfWeek == DayOfWeek.SATURDAY

                    if (isLastDayOfTheMonth || isLastDayOfTheWeek) {
                        applySingleBackground(backgroundView)
                    } else {
                        // The start cap keeps the s4 margin on its left and none on its right, so
                        // the pill touches the next cell. Margins are set again on every selected
                        // path because a reused view keeps the values from its previous date.
                        val backgroundRes = startBackground
                        val padding = resources.getDimension(R.dimen.s4)
                        backgroundView.background = backgroundRes
                        backgroundView.layoutParams =
                            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                leftMargin = padding.toInt()
                            }
                        backgroundView.layoutParams =
                            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                rightMargin = 0
                            }
                    }
                }
                (startDate != null && endDate != null && date > startDate!! && date < endDate!!) -> {
                    // The strict comparisons leave both endpoints to their own branches. When
                    // endDate is before startDate, no date matches here.
                    dayText.setTextColorRes(R.color.textDateSelected)
                    // Check if this day begins or ends a row or a month to pick the matching background
                    val isFirstDayOfTheMonth = date.dayOfMonth == 1
                    val isFirstDayOfTheWeek = date.dayOfWeek == DayOfWeek.SUNDAY
                    val isLastDayOfTheMonth = date.dayOfMonth == date.lengthOfMonth()
                    val isLastDayOfTheWeek = date.dayOfWeek == DayOfWeek.SATURDAY
                    // A middle day becomes a cap wherever the band wraps. Saturday counts as the
                    // last cell of a row and Sunday as the first. For example, with a range from
                    // 2024-03-25 to 2024-04-05, 2024-03-31 is both the month's last day and a
                    // Sunday, so it is both start and end of its segment and gets the single
                    // background. 2024-04-01, the month's first day, gets a start cap.
                    val isRangeStart = isFirstDayOfTheMonth || isFirstDayOfTheWeek
                    val isRangeEnd = isLastDayOfTheMonth || isLastDayOfTheWeek
                    when {
                        (isRangeStart && isRangeEnd) -> {
                            // 1 day range
                            applySingleBackground(backgroundView)
                        }
                        (isRangeStart) -> {
                            val backgroundRes = startBackground
                            val padding = resources.getDimension(R.dimen.s4)

                            backgroundView.background = backgroundRes
                            backgroundView.layoutParams =
                                (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    leftMargin = padding.toInt()
                                }
                            backgroundView.layoutParams =
                                (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    rightMargin = 0
                                }
                        }
                        (isRangeEnd) -> {
                            val backgroundRes = endBackground
                            val padding = resources.getDimension(R.dimen.s4)

                            backgroundView.background = backgroundRes
                            backgroundView.layoutParams =
                                (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    leftMargin = 0
                                }
                            backgroundView.layoutParams =
                                (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    rightMargin = padding.toInt()
                                }
                        }
                        else -> {
                            // Interior days use zero margins on both sides so that neighbouring
                            // cells merge into one continuous band.
                            val backgroundRes = middleBackground
                            backgroundView.background = backgroundRes
                            backgroundView.layoutParams =
                                (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    leftMargin = 0
                                }
                            backgroundView.layoutParams =
                                (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    rightMargin = 0
                                }
                        }
                    }
                }
                (date == endDate) -> {
                    dayText.setTextColorRes(R.color.textDateSelected)
                    // Check if this is the first day of the month or the first day of the week to use the single-day background
                    if (date.dayOfMonth == 1 || date.dayOfWeek == DayOfWeek.SUNDAY) {
                        applySingleBackground(backgroundView)
                    } else {
                        // The end cap mirrors the start cap: it has a margin only on the right, so
                        // it joins the previous cell on its left side.
                        val backgroundRes = endBackground
                        val padding = resources.getDimension(R.dimen.s4)

                        backgroundView.background = backgroundRes
                        backgroundView.layoutParams =
                            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                leftMargin = 0
                            }
                        backgroundView.layoutParams =
                            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                rightMargin = padding.toInt()
                            }
                    }
                }
            }
        }
    }

    /**
     * This draws the rounded single-day pill, inset by the s4 dimension on both sides. It is used
     * for one-day selections and for range cells that stand alone in their row segment.
     * getDimension returns pixels as a float, which toInt truncates.
     */
    private fun applySingleBackground(backgroundView: View) {
        backgroundView.background = singleBackground
        val padding = resources.getDimension(R.dimen.s4)
        backgroundView.layoutParams =
            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = padding.toInt()
            }
        backgroundView.layoutParams =
            (backgroundView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = padding.toInt()
            }
    }

    /**
     * Holds one cell's views, looked up once by id. day is assigned in bind, and the click handler
     * reads it at tap time, so a reused cell reports the date it currently shows.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        val dayText: TextView = view.findViewById(R.id.tvCalendarDay)
        val backgroundView: View = view.findViewById(R.id.ivCalendarDayBackground)
        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                listener.onDayClick(day)
            }
        }
    }

    /**
     * Receives the CalendarDay of every tapped cell, including days outside the limits and days of
     * neighbouring months, because the click handler does not filter them.
     */
    interface OnDayClickListener {
        fun onDayClick(day: CalendarDay)
    }
}
