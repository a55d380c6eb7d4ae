/*
 * Gives typed access to the contact-support screen: three TextViews, an ImageView and a
 * GeneralButtonGroupView under a LinearLayout root. The inflate overloads build the tree from
 * fragment_email_address_contact_support and pass it to bind, which finds the five children one by
 * one in declaration order and either returns a binding with every field filled or throws naming
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

/**
 * View binding of layout/fragment_email_address_contact_support.xml.
 */
public final class FragmentEmailAddressContactSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContactSupportDetailsUserAddress;

    @NonNull
    public final TextView tvContactSupportMessage;

    @NonNull
    public final ImageView ivContactSupportIcon;

    @NonNull
    public final GeneralButtonGroupView btnGeneralAction;

    @NonNull
    public final TextView tvContactSupportNumber;

    /**
     * Private, so instances exist only through bind, after every lookup has succeeded.
     */
    private FragmentEmailAddressContactSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactSupportDetailsUserAddress, @NonNull TextView tvContactSupportMessage, @NonNull ImageView ivContactSupportIcon, @NonNull GeneralButtonGroupView btnGeneralAction, @NonNull TextView tvContactSupportNumber) {
        this.rootView = rootView;
        this.tvContactSupportDetailsUserAddress = tvContactSupportDetailsUserAddress;
        this.tvContactSupportMessage = tvContactSupportMessage;
        this.ivContactSupportIcon = ivContactSupportIcon;
        this.btnGeneralAction = btnGeneralAction;
        this.tvContactSupportNumber = tvContactSupportNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller adds the root to a
     * container itself.
     */
    @NonNull
    public static FragmentEmailAddressContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailAddressContactSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that attaching, when requested, is done by the
        // explicit addView after it, and the inflated root is what gets bound either way.
        View root = inflater.inflate(R.layout.fragment_email_address_contact_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailAddressContactSupportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out of this block on null; for example, if
        // ivContactSupportIcon is missing, the two TextViews before it were found but id is
        // R.id.ivContactSupportIcon at the throw.
        missingId: {
            id = R.id.tvContactSupportDetailsUserAddress;
            TextView tvContactSupportDetailsUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSupportDetailsUserAddress == null) {
                break missingId;
            }

            id = R.id.tvContactSupportMessage;
            TextView tvContactSupportMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSupportMessage == null) {
                break missingId;
            }

            id = R.id.ivContactSupportIcon;
            ImageView ivContactSupportIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivContactSupportIcon == null) {
                break missingId;
            }

            id = R.id.btnGeneralAction;
            GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneralAction == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all five children were found.
            id = R.id.tvContactSupportNumber;
            TextView tvContactSupportNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSupportNumber == null) {
                break missingId;
            }

            // The cast requires the root handed to bind to be a LinearLayout; any other type
            // throws ClassCastException here.
            return new FragmentEmailAddressContactSupportBinding((LinearLayout) rootView, tvContactSupportDetailsUserAddress, tvContactSupportMessage, ivContactSupportIcon, btnGeneralAction, tvContactSupportNumber);
        }
        // Only reached by a break; the numeric id becomes a name such as package:id/entry for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
