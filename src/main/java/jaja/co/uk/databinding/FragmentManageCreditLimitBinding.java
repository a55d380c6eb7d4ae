/*
 * Binds fragment_manage_credit_limit. bind makes ten lookups beneath the LinearLayout root,
 * covering two ConstraintLayouts, a button group, five TextViews and two RecyclerViews, in a fixed
 * order. Each failed lookup exits at once, so later ids are never searched. The message names the
 * first missing view. Only the three-argument inflate is offered, so callers always choose a
 * parent and an attach flag.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_manage_credit_limit.xml.
 */
public final class FragmentManageCreditLimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container looked up first; if it is absent, no other lookup runs.
     */
    @NonNull
    public final ConstraintLayout clCreditLimitIncreases;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final ConstraintLayout clAuto;

    @NonNull
    public final TextView tvCurrentLimit;

    @NonNull
    public final TextView tvCreditLimitIncreases;

    @NonNull
    public final TextView tvIncreasesHeader;

    @NonNull
    public final TextView tvCreditLimitIncrease;

    @NonNull
    public final TextView tvCreditLimitDecrease;

    /**
     * List paired with tvCreditLimitIncrease; bind finds the two separately, and which one calling
     * code shows is up to it.
     */
    @NonNull
    public final RecyclerView rvCreditLimitIncrease;

    /**
     * Counterpart of rvCreditLimitIncrease for decreases, looked up last of all ten.
     */
    @NonNull
    public final RecyclerView rvCreditLimitDecrease;

    private FragmentManageCreditLimitBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCreditLimitIncreases, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull ConstraintLayout clAuto, @NonNull TextView tvCurrentLimit, @NonNull TextView tvCreditLimitIncreases, @NonNull TextView tvIncreasesHeader, @NonNull TextView tvCreditLimitIncrease, @NonNull TextView tvCreditLimitDecrease, @NonNull RecyclerView rvCreditLimitIncrease, @NonNull RecyclerView rvCreditLimitDecrease) {
        this.rootView = rootView;
        this.clCreditLimitIncreases = clCreditLimitIncreases;
        this.btnGeneralAction = btnGeneralAction;
        this.clAuto = clAuto;
        this.tvCurrentLimit = tvCurrentLimit;
        this.tvCreditLimitIncreases = tvCreditLimitIncreases;
        this.tvIncreasesHeader = tvIncreasesHeader;
        this.tvCreditLimitIncrease = tvCreditLimitIncrease;
        this.tvCreditLimitDecrease = tvCreditLimitDecrease;
        this.rvCreditLimitIncrease = rvCreditLimitIncrease;
        this.rvCreditLimitDecrease = rvCreditLimitDecrease;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageCreditLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout parameters still apply; attachToParent true
        // requires a non-null parent, since addView runs on it.
        View root = inflater.inflate(R.layout.fragment_manage_credit_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageCreditLimitBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each one-line check below breaks to the throw on null, carrying the id
        // just assigned.
        missingId:
        {
            id = R.id.clCreditLimitIncreases;
            ConstraintLayout clCreditLimitIncreases = ViewBindings.findChildViewById(rootView, id);
            if (clCreditLimitIncreases == null) break missingId;
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) break missingId;
            // For example, if clCreditLimitIncreases and btnGeneralAction exist but clAuto does
            // not, id is left at R.id.clAuto, the remaining seven lookups are skipped, and the
            // message ends in id/clAuto.
            id = R.id.clAuto;
            ConstraintLayout clAuto = ViewBindings.findChildViewById(rootView, id);
            if (clAuto == null) break missingId;
            id = R.id.tvCurrentLimit;
            TextView tvCurrentLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLimit == null) break missingId;
            id = R.id.tvCreditLimitIncreases;
            TextView tvCreditLimitIncreases = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditLimitIncreases == null) break missingId;
            id = R.id.tvIncreasesHeader;
            TextView tvIncreasesHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreasesHeader == null) break missingId;
            // The increase and decrease headings are checked before both lists, so a layout
            // missing a heading and a list reports the heading.
            id = R.id.tvCreditLimitIncrease;
            TextView tvCreditLimitIncrease = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditLimitIncrease == null) break missingId;
            id = R.id.tvCreditLimitDecrease;
            TextView tvCreditLimitDecrease = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditLimitDecrease == null) break missingId;
            id = R.id.rvCreditLimitIncrease;
            RecyclerView rvCreditLimitIncrease = ViewBindings.findChildViewById(rootView, id);
            if (rvCreditLimitIncrease == null) break missingId;
            id = R.id.rvCreditLimitDecrease;
            RecyclerView rvCreditLimitDecrease = ViewBindings.findChildViewById(rootView, id);
            // Tenth lookup; passing it means every field of the binding below will be non-null.
            if (rvCreditLimitDecrease == null) break missingId;
            // Arguments follow lookup order; the cast to LinearLayout throws ClassCastException
            // for any other root type.
            return new FragmentManageCreditLimitBinding((LinearLayout) rootView, clCreditLimitIncreases, btnGeneralAction, clAuto, tvCurrentLimit, tvCreditLimitIncreases, tvIncreasesHeader, tvCreditLimitIncrease, tvCreditLimitDecrease, rvCreditLimitIncrease, rvCreditLimitDecrease);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failing id into its name, so the exception identifies the view
        // instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
