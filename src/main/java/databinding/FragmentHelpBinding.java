/*
 * Gives typed access to the help screen: a GeneralSmallButton, a LinearLayout, a RecyclerView,
 * three TextViews and an included support-hours layout under a LinearLayout root. inflate builds
 * the tree from fragment_help and passes it to bind, which looks up the seven children in a fixed
 * order, wraps the support-hours root in ViewSupportHoursBinding and throws with the resource name
 * of the first missing id; only when every lookup succeeds is a binding returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralSmallButton;

/**
 * View binding of layout/fragment_help.xml.
 */
public final class FragmentHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralSmallButton btnLiveChatAction;

    @NonNull
    public final LinearLayout llFAQAction;

    @NonNull
    public final RecyclerView rvSupport;

    @NonNull
    public final TextView tvFAQDescription;

    @NonNull
    public final TextView tvHaveYouChecked;

    @NonNull
    public final TextView tvHintOpeningHours;

    /**
     * Nested binding of the included layout rather than the raw view found for it.
     */
    @NonNull
    public final ViewSupportHoursBinding vSupportHours;

    /**
     * Private; bind is the only way an instance is created.
     */
    private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull GeneralSmallButton btnLiveChatAction, @NonNull LinearLayout llFAQAction, @NonNull RecyclerView rvSupport, @NonNull TextView tvFAQDescription, @NonNull TextView tvHaveYouChecked, @NonNull TextView tvHintOpeningHours, @NonNull ViewSupportHoursBinding vSupportHours) {
        this.rootView = rootView;
        this.btnLiveChatAction = btnLiveChatAction;
        this.llFAQAction = llFAQAction;
        this.rvSupport = rvSupport;
        this.tvFAQDescription = tvFAQDescription;
        this.tvHaveYouChecked = tvHaveYouChecked;
        this.tvHintOpeningHours = tvHintOpeningHours;
        this.vSupportHours = vSupportHours;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the inflater never attaches, leaving that
        // to the flag check below.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups in order; for example, if btnLiveChatAction, llFAQAction and rvSupport are
        // found but tvFAQDescription is not, id holds R.id.tvFAQDescription when the break jumps
        // to the throw.
        missingId: {
            id = R.id.btnLiveChatAction;
            GeneralSmallButton btnLiveChatAction = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveChatAction == null) {
                break missingId;
            }

            id = R.id.llFAQAction;
            // findChildViewById is generic, so the found view is cast to LinearLayout by this
            // assignment; a view of another type with this id throws ClassCastException.
            LinearLayout llFAQAction = ViewBindings.findChildViewById(rootView, id);
            if (llFAQAction == null) {
                break missingId;
            }

            id = R.id.rvSupport;
            RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
            if (rvSupport == null) {
                break missingId;
            }

            id = R.id.tvFAQDescription;
            TextView tvFAQDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFAQDescription == null) {
                break missingId;
            }

            id = R.id.tvHaveYouChecked;
            TextView tvHaveYouChecked = ViewBindings.findChildViewById(rootView, id);
            if (tvHaveYouChecked == null) {
                break missingId;
            }

            id = R.id.tvHintOpeningHours;
            TextView tvHintOpeningHours = ViewBindings.findChildViewById(rootView, id);
            if (tvHintOpeningHours == null) {
                break missingId;
            }

            id = R.id.vSupportHours;
            // Held as a plain View, since it is the root of the included layout and is only
            // wrapped after the null check.
            View vSupportHours = ViewBindings.findChildViewById(rootView, id);
            if (vSupportHours == null) {
                break missingId;
            }
            ViewSupportHoursBinding binding_vSupportHours = ViewSupportHoursBinding.bind(vSupportHours);

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentHelpBinding((LinearLayout) rootView, btnLiveChatAction, llFAQAction, rvSupport, tvFAQDescription, tvHaveYouChecked, tvHintOpeningHours, binding_vSupportHours);
        }
        // Turns the stored id into a name such as package:id/entry so the message says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
