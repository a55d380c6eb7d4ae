/*
 * Binds the date range picker screen: a LinearLayout root holding a CalendarView from the
 * kizitonwose calendar library, from and to labels, start and end date texts, and a button group.
 * The no-parent inflate overload delegates to the three-argument one, which inflates detached and
 * then runs bind. bind finds the six children in order and either builds the binding or throws for
 * the first one missing.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kizitonwose.calendar.view.CalendarView;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_transactions_range.xml.
 */
public final class FragmentTransactionsRangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * This field is typed as the library's CalendarView, so the layout must declare that class for
     * this id. Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView tvCalendarFrom;

    @NonNull
    public final TextView tvCalendarTo;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    private FragmentTransactionsRangeBinding(@NonNull LinearLayout rootView, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull CalendarView calendarView, @NonNull TextView tvCalendarFrom, @NonNull TextView tvCalendarTo, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.calendarView = calendarView;
        this.tvCalendarFrom = tvCalendarFrom;
        this.tvCalendarTo = tvCalendarTo;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionsRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the result is not attached to anything, so the caller must
        // place getRoot() into its container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionsRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transactions_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionsRangeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup exits this block with id unchanged, so the error after it always refers
        // to the view that was just searched for.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.tvCalendarFrom;
            TextView tvCalendarFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarFrom == null) {
                break missingId;
            }

            id = R.id.tvCalendarTo;
            TextView tvCalendarTo = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendarTo == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            // This line is reached only after all six lookups succeed. The root is cast to
            // LinearLayout, matching getRoot's return type.
            return new FragmentTransactionsRangeBinding((LinearLayout) rootView, btnGeneralAction, calendarView, tvCalendarFrom, tvCalendarTo, tvEndDate, tvStartDate);
        }
        // For example, if calendarView is absent, id was last set to R.id.calendarView. The
        // message names that resource, and the four TextView lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
