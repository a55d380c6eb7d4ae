/*
 * Binds the lost-or-stolen address confirmation layout: a LinearLayout root with a current-address
 * text view, a FrameLayout for a map, a nested no-results section and a button group. inflate
 * feeds the view tree into bind, which finds the children in order and wraps the nested section in
 * its own binding class. It builds this binding only once every lookup has succeeded. The first
 * missing id ends the search with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_lost_or_stolen_confirm_address.xml.
 */
public final class FragmentLostOrStolenConfirmAddressBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.NoPaddingTextView tvCurrentAddress;

    @NonNull
    public final android.widget.FrameLayout flMap;

    /**
     * Holds a binding object for the included section rather than a View, so callers reach that
     * section's children through it.
     */
    @NonNull
    public final jaja.co.uk.databinding.ViewAddressNoResultsBinding vAddressNoResults;

    @NonNull
    public final jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView generalButtonGroupView;

    private FragmentLostOrStolenConfirmAddressBinding(@NonNull android.widget.LinearLayout rootView, @NonNull jaja.co.uk.presentation.common.widgets.NoPaddingTextView tvCurrentAddress, @NonNull android.widget.FrameLayout flMap, @NonNull jaja.co.uk.databinding.ViewAddressNoResultsBinding vAddressNoResults, @NonNull jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView generalButtonGroupView) {
        this.rootView = rootView;
        this.tvCurrentAddress = tvCurrentAddress;
        this.flMap = flMap;
        this.vAddressNoResults = vAddressNoResults;
        this.generalButtonGroupView = generalButtonGroupView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLostOrStolenConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLostOrStolenConfirmAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters without attaching; a true
        // attachToParent then adds the view, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_lost_or_stolen_confirm_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLostOrStolenConfirmAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvCurrentAddress;
            jaja.co.uk.presentation.common.widgets.NoPaddingTextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentAddress == null) {
                break missingId;
            }

            id = R.id.flMap;
            android.widget.FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
            if (flMap == null) {
                break missingId;
            }

            id = R.id.vAddressNoResults;
            // The included section is fetched as a plain View because its children are bound
            // separately on the next step.
            View vAddressNoResults = ViewBindings.findChildViewById(rootView, id);
            if (vAddressNoResults == null) {
                break missingId;
            }
            // Runs before the button group lookup, so the nested bind is carried out even if
            // generalButtonGroupView later turns out to be missing.
            jaja.co.uk.databinding.ViewAddressNoResultsBinding binding_vAddressNoResults = jaja.co.uk.databinding.ViewAddressNoResultsBinding.bind(vAddressNoResults);

            id = R.id.generalButtonGroupView;
            jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView generalButtonGroupView = ViewBindings.findChildViewById(rootView, id);
            if (generalButtonGroupView == null) {
                break missingId;
            }

            return new FragmentLostOrStolenConfirmAddressBinding((android.widget.LinearLayout) rootView, tvCurrentAddress, flMap, binding_vAddressNoResults, generalButtonGroupView);
        }
        // id holds whichever of the four ids was looked up last before the break, for example
        // R.id.flMap when the map container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
