/*
 * Binds fragment_card_selection, which carries two parallel sets of controls: a button group, a
 * privacy-policy link and a summary-box link, each also present in a Credit-suffixed form. inflate
 * creates the tree and passes the root to bind. bind resolves all six controls in a fixed order
 * and throws on the first one absent, so bind fails for any layout that holds only one of the two
 * sets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton;

/**
 * View binding of layout/fragment_card_selection.xml.
 */
public final class FragmentCardSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    /**
     * This is a separate view from btnGeneralAction with its own id, and bind requires both to
     * exist.
     */
    @NonNull
    public final GeneralButtonGroupView btnGeneralActionCredit;

    @NonNull
    public final GeneralLinkButton lbPrivacyPolicy;

    @NonNull
    public final GeneralLinkButton lbPrivacyPolicyCredit;

    @NonNull
    public final GeneralLinkButton lbSummaryBox;

    @NonNull
    public final GeneralLinkButton lbSummaryBoxCredit;

    /**
     * Private, so instances come only through bind after every view was found.
     */
    private FragmentCardSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull GeneralButtonGroupView btnGeneralAction,
            @NonNull GeneralButtonGroupView btnGeneralActionCredit,
            @NonNull GeneralLinkButton lbPrivacyPolicy, @NonNull GeneralLinkButton lbPrivacyPolicyCredit,
            @NonNull GeneralLinkButton lbSummaryBox, @NonNull GeneralLinkButton lbSummaryBoxCredit) {
        this.rootView = rootView;
        this.btnGeneralAction = btnGeneralAction;
        this.btnGeneralActionCredit = btnGeneralActionCredit;
        this.lbPrivacyPolicy = lbPrivacyPolicy;
        this.lbPrivacyPolicyCredit = lbPrivacyPolicyCredit;
        this.lbSummaryBox = lbSummaryBox;
        this.lbSummaryBoxCredit = lbSummaryBoxCredit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached gives parent-derived layout params, and the add below runs only on
        // request; parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_card_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardSelectionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, if lbPrivacyPolicy is found but lbPrivacyPolicyCredit is missing, id is
        // R.id.lbPrivacyPolicyCredit when break runs, and lbSummaryBox and lbSummaryBoxCredit are
        // never searched.
        missingId: {
            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }
            id = R.id.btnGeneralActionCredit;
            GeneralButtonGroupView btnGeneralActionCredit = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralActionCredit == null) {
                break missingId;
            }
            id = R.id.lbPrivacyPolicy;
            GeneralLinkButton lbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (lbPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.lbPrivacyPolicyCredit;
            GeneralLinkButton lbPrivacyPolicyCredit = ViewBindings.findChildViewById(rootView, id);
            if (lbPrivacyPolicyCredit == null) {
                break missingId;
            }
            id = R.id.lbSummaryBox;
            GeneralLinkButton lbSummaryBox = ViewBindings.findChildViewById(rootView, id);
            if (lbSummaryBox == null) {
                break missingId;
            }
            id = R.id.lbSummaryBoxCredit;
            GeneralLinkButton lbSummaryBoxCredit = ViewBindings.findChildViewById(rootView, id);
            if (lbSummaryBoxCredit == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed. The cast requires the root to be a
            // LinearLayout.
            return new FragmentCardSelectionBinding((LinearLayout) rootView, btnGeneralAction,
                    btnGeneralActionCredit, lbPrivacyPolicy, lbPrivacyPolicyCredit, lbSummaryBox,
                    lbSummaryBoxCredit);
        }
        // getResourceName converts the failed numeric id into its package:type/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
