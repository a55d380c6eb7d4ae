/*
 * Wraps one settings row from the item_notification_param layout: a switch, a label, a hint text
 * and a divider view. Both inflate overloads end in bind. bind resolves the four children in order
 * and returns an instance only if all are present; otherwise it throws with the name of the first
 * absent id. The class name differs from the layout name, so searches by layout name will not find
 * this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/item_notification_param.xml.
 */
public final class ParamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A SwitchCompat, so its checked state and listeners follow the AndroidX switch rather than
     * the platform Switch.
     */
    @NonNull
    public final SwitchCompat swAgreementParam;

    @NonNull
    public final TextView tvAgreementParam;

    @NonNull
    public final TextView tvAgreementHint;

    /**
     * Typed as a plain View, so any widget class with this id passes the lookup.
     */
    @NonNull
    public final View vAgreementParamDivider;

    private ParamBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat swAgreementParam, @NonNull TextView tvAgreementParam, @NonNull TextView tvAgreementHint, @NonNull View vAgreementParamDivider) {
        this.rootView = rootView;
        this.swAgreementParam = swAgreementParam;
        this.tvAgreementParam = tvAgreementParam;
        this.tvAgreementHint = tvAgreementHint;
        this.vAgreementParamDivider = vAgreementParamDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row is detached and its layout_ attributes get no parent
     * layout params.
     */
    @NonNull
    public static ParamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attachToRoot false so params are generated, and attaching is
        // left to the explicit addView. A null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_notification_param, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParamBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null and leave id on that view. For example, if
        // tvAgreementHint is missing, the switch and label were found, the divider is skipped, and
        // the message names tvAgreementHint.
        missingId: {
            id = R.id.swAgreementParam;
            SwitchCompat swAgreementParam = ViewBindings.findChildViewById(rootView, id);
            if (swAgreementParam == null) {
                break missingId;
            }

            id = R.id.tvAgreementParam;
            TextView tvAgreementParam = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementParam == null) {
                break missingId;
            }

            id = R.id.tvAgreementHint;
            TextView tvAgreementHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementHint == null) {
                break missingId;
            }

            id = R.id.vAgreementParamDivider;
            View vAgreementParamDivider = ViewBindings.findChildViewById(rootView, id);
            if (vAgreementParamDivider == null) {
                break missingId;
            }

            // Reached only with all four views found. The root must be a LinearLayout or this cast
            // throws ClassCastException.
            return new ParamBinding((LinearLayout) rootView, swAgreementParam, tvAgreementParam, tvAgreementHint, vAgreementParamDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
