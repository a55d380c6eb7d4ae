/*
 * Runnable that, when run, calls d() on the result of CalendarView.o0 for the calendar view given
 * at construction.
 */
package calendar;

import com.kizitonwose.calendarview.CalendarView;

public final class CalendarRefresher implements Runnable {
    public final CalendarView calendarView;

    @Override
    public final void run() {
      CalendarView.o0(calendarView).d();
    }

    public CalendarRefresher(CalendarView calendarView) {
      super();
      this.calendarView = calendarView;
    }
}
