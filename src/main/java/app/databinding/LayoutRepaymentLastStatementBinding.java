/*
 * Holds references to the widgets of the last-statement repayment option: a check box, label and
 * value texts, the statement date, a plain view, an expandable section and two more value texts.
 * The single inflate overload takes an explicit parent and attach flag and passes the inflated
 * tree to bind. bind looks up all eight children in field order and builds the instance only if
 * none is missing. Callers can also pass an already inflated root straight to bind, which follows
 * the same all-or-nothing rule.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.ExpandableLayout;

/**
 * View binding of layout/layout_repayment_last_statement.xml.
 */
public final class LayoutRepaymentLastStatementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbLastFullStatement;

    @NonNull
    public final TextView lastFullStatement;

    @NonNull
    public final TextView lastFullStatementValue;

    @NonNull
    public final TextView lastStatementDate;

    /**
     * Typed as a plain View, so any widget class carrying this id satisfies the lookup with no
     * cast failure.
     */
    @NonNull
    public final View vLastFullStatement;

    /**
     * Found through R.id.expanded, the same id constant the minimum-payment binding uses. Each
     * bind searches only below the root it is given.
     */
    @NonNull
    public final ExpandableLayout expanded;

    @NonNull
    public final TextView alreadyPaidValue;

    @NonNull
    public final TextView includingDelayedValue;

    private LayoutRepaymentLastStatementBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbLastFullStatement,
            @NonNull TextView lastFullStatement,
            @NonNull TextView lastFullStatementValue,
            @NonNull TextView lastStatementDate,
            @NonNull View vLastFullStatement,
            @NonNull ExpandableLayout expanded,
            @NonNull TextView alreadyPaidValue,
            @NonNull TextView includingDelayedValue) {
        this.rootView = rootView;
        this.cbLastFullStatement = cbLastFullStatement;
        this.lastFullStatement = lastFullStatement;
        this.lastFullStatementValue = lastFullStatementValue;
        this.lastStatementDate = lastStatementDate;
        this.vLastFullStatement = vLastFullStatement;
        this.expanded = expanded;
        this.alreadyPaidValue = alreadyPaidValue;
        this.includingDelayedValue = includingDelayedValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument overload exists here, so callers always state a parent (possibly null) and
     * the attach flag. The inflater gets attachToRoot false so the parent's layout params still
     * apply, and addView runs only on request. attachToParent true with a null parent throws at
     * addView.
     */
    @NonNull
    public static LayoutRepaymentLastStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_repayment_last_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRepaymentLastStatementBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. Because id always holds the id
        // being searched, the exception after this block names exactly that view. For example, if
        // lastStatementDate is absent, the message ends with its resource name and the last four
        // views are never looked up.
        missingId: {
            id = R.id.cbLastFullStatement;
            CheckBox cbLastFullStatement = ViewBindings.findChildViewById(rootView, id);
            if (cbLastFullStatement == null) {
                break missingId;
            }

            id = R.id.lastFullStatement;
            TextView lastFullStatement = ViewBindings.findChildViewById(rootView, id);
            if (lastFullStatement == null) {
                break missingId;
            }

            id = R.id.lastFullStatementValue;
            TextView lastFullStatementValue = ViewBindings.findChildViewById(rootView, id);
            if (lastFullStatementValue == null) {
                break missingId;
            }

            id = R.id.lastStatementDate;
            TextView lastStatementDate = ViewBindings.findChildViewById(rootView, id);
            if (lastStatementDate == null) {
                break missingId;
            }

            id = R.id.vLastFullStatement;
            View vLastFullStatement = ViewBindings.findChildViewById(rootView, id);
            if (vLastFullStatement == null) {
                break missingId;
            }

            id = R.id.expanded;
            ExpandableLayout expanded = ViewBindings.findChildViewById(rootView, id);
            if (expanded == null) {
                break missingId;
            }

            id = R.id.alreadyPaidValue;
            TextView alreadyPaidValue = ViewBindings.findChildViewById(rootView, id);
            if (alreadyPaidValue == null) {
                break missingId;
            }

            id = R.id.includingDelayedValue;
            TextView includingDelayedValue = ViewBindings.findChildViewById(rootView, id);
            if (includingDelayedValue == null) {
                break missingId;
            }

            // All eight children were found. rootView must be a LinearLayout or this cast throws
            // ClassCastException, which is a different failure from the missing-view exception
            // below.
            return new LayoutRepaymentLastStatementBinding((LinearLayout) rootView, cbLastFullStatement, lastFullStatement, lastFullStatementValue, lastStatementDate, vLastFullStatement, expanded, alreadyPaidValue, includingDelayedValue);
        }
        // getResourceName turns the numeric id into its readable package:type/name form, so the
        // message shows a name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
