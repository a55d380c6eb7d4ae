/*
 * Holds the LinearLayout root of a help row and its two text views, the support title and the
 * service phone. Both inflate methods end in bind, and bind can also be called on a view that
 * already exists. bind checks each required id in turn and throws if one is absent. The
 * constructor is public, so a caller can build a binding without those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/**
 * View binding of layout/help_item.xml.
 */
public final class HelpItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoPaddingTextView tvCustomerServicePhone;

    @NonNull
    public final NoPaddingTextView tvCustomerSupportTitle;

    public HelpItemBinding(@NonNull LinearLayout rootView, @NonNull NoPaddingTextView tvCustomerServicePhone, @NonNull NoPaddingTextView tvCustomerSupportTitle) {
        this.rootView = rootView;
        this.tvCustomerServicePhone = tvCustomerServicePhone;
        this.tvCustomerSupportTitle = tvCustomerSupportTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root its layout params; attaching
        // is done by hand below. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.help_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id just looked up, so a null result that breaks out leaves the
        // missing view's id there. If only the title is absent, the phone lookup passes and the
        // message names the title.
        missingId: {
            id = R.id.tvCustomerServicePhone;
            NoPaddingTextView tvCustomerServicePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerServicePhone == null) {
                break missingId;
            }

            id = R.id.tvCustomerSupportTitle;
            NoPaddingTextView tvCustomerSupportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerSupportTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new HelpItemBinding((LinearLayout) rootView, tvCustomerServicePhone, tvCustomerSupportTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
