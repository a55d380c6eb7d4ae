/*
 * Shows a month calendar for picking a transaction date range and passes the choice to
 * TransactionsRangeViewModel, which Koin builds from the navigation arguments. initViews attaches
 * a DayBinder to the calendar. The observers set up in onPostViewCreated then limit the calendar
 * to the allowed range, copy the current selection into the binder, the labels and the button, and
 * show the result count as a hint. Taps reach onDayClick, which rewrites the view model's
 * rangeState pair.
 */
package jaja.co.uk.presentation.screens.smartsearch.calendar

import app.document.ui.BaseFragment
import app.calendar.views.DayBinder
import app.calendar.views.MonthHeaderBinder
import jaja.co.uk.presentation.common.viewBinding
import dates.toLocalDate
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentTransactionsRangeBinding
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.kizitonwose.calendar.core.CalendarDay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.pelvirex.ApplyRangeAction
import app.pelvirex.TransactionsRangeViewModel
import app.ui.text.setVisible

class TransactionsRangeFragment :
    BaseFragment(),
    DayBinder.OnDayClickListener {

    private val binding by viewBinding(FragmentTransactionsRangeBinding::bind)
    private val args by lazy { TransactionsRangeFragmentArgs.fromBundle(requireArguments()) }
    /**
     * The search and both wrapped dates go to the view model as Koin parameters in this order.
     */
    internal val viewModel by viewModel<TransactionsRangeViewModel> {
        parametersOf(
            args.search,
            args.startDate,
            args.endDate
        )
    }

    /**
     * Formats dates as an unpadded day, an abbreviated UK month name and a four-digit year.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.UK)
    private lateinit var dayBinder: DayBinder

    /**
     * Taps on the primary button are handled by ApplyRangeAction, which gets this fragment.
     */
    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(ApplyRangeAction(this))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_transactions_range

    override fun onPostViewCreated() {
        with(viewModel) {
            // Both ends of the allowed range must be non-null, because the !! throws otherwise.
            // dayBinder is lateinit, so this observer depends on initViews having run first.
            rangeLiveData.observe(viewLifecycleOwner) { dateRange ->
                val minDate = dateRange.first!!.toLocalDate()
                val maxDate = dateRange.second!!.toLocalDate()
                val startMonth = YearMonth.from(minDate)
                val endMonth = YearMonth.from(maxDate)
                dayBinder.minAllowedDate = minDate
                dayBinder.maxAllowedDate = maxDate
                // The calendar covers every month from the first allowed month to the last, with
                // weeks starting on Sunday.
                binding.calendarView.setup(startMonth, endMonth, DayOfWeek.SUNDAY)

                // The calendar opens on the month of a preset start date, or on the latest allowed
                // month when there is none.
                val startDate = viewModel.startDate
                if (startDate == null) {
                    binding.calendarView.scrollToMonth(endMonth)
                } else {
                    binding.calendarView.scrollToMonth(YearMonth.from(startDate.localDate))
                }
            }

            resultsCount.value.observe(viewLifecycleOwner) { dates ->
                val startDate = dates.first
                // The end label falls back to the start, so a one-day selection shows the same
                // date in both labels.
                val endDate = dates.second ?: dates.first

                dayBinder.startDate = startDate
                // The binder gets the raw end rather than the fallback, so an open selection
                // highlights only the start day.
                dayBinder.endDate = dates.second

                binding.calendarView.notifyCalendarChanged()

                with (binding) {
                    if (startDate == null) {
                        tvStartDate.setVisible(false)
                        tvCalendarFrom.setTextAppearance(R.style.title02)
                    } else {
                        tvStartDate.text = dateFormatter.format(startDate)
                        tvStartDate.setVisible(true)
                        tvCalendarFrom.setTextAppearance(R.style.body02)
                    }

                    if (endDate == null) {
                        tvEndDate.setVisible(false)
                        tvCalendarTo.setTextAppearance(R.style.title02)
                    } else {
                        tvEndDate.text = dateFormatter.format(endDate)
                        tvEndDate.setVisible(true)
                        tvCalendarTo.setTextAppearance(R.style.body02)
                    }

                    // Apply becomes enabled as soon as a start is chosen, even with no end.
                    btnGeneralAction.setPrimaryEnabled(dates.first != null)
                }
            }

            resultsCountString.observe(viewLifecycleOwner) { count ->
                if (count == null) {
                    binding.btnGeneralAction.primaryTextHint = null
                } else {
                    binding.btnGeneralAction.primaryTextHint =
                        requireContext().resources.getQuantityString(
                            R.plurals.transaction_range_results_count,
                            count,
                            count
                        )
                }
            }
        }
    }

    override fun initViews() {
        // This fragment is the binder's click listener, so taps on calendar days reach onDayClick.
        dayBinder = DayBinder(requireContext(), this, binding.calendarView)
        binding.calendarView.dayBinder = dayBinder
        binding.calendarView.monthHeaderBinder = MonthHeaderBinder()
    }

    override fun onDayClick(day: CalendarDay) {
        with(viewModel) {
            val clickedDate = day.date
            // The current selection comes from rangeState, and the new pair is written back to
            // rangeState below.
            val startDate = rangeState.value?.first
            val endDate = rangeState.value?.second

            // Clicking the start again clears it, a later day closes the range, anything else starts a new one
            rangeState.value = when {
                startDate == null -> clickedDate to endDate
                clickedDate == startDate && endDate == null -> {
                    null to null
                }
                // For example, with a start of 3 and no end, tapping 10 gives 3 to 10 and tapping
                // 1 gives 1 to null. Once 3 to 10 is set, tapping 5 gives 5 to null.
                clickedDate >= startDate && endDate == null -> {
                    if (clickedDate == startDate) {
                        startDate to endDate
                    } else {
                        startDate to clickedDate
                    }
                }
                else -> clickedDate to null
            }
        }
    }
}
