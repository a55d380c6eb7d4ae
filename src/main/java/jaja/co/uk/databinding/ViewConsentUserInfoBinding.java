/*
 * Binds view_consent_user_info: a LinearLayout root holding four TextViews for the user's name,
 * initials, balance and credit limit. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds the four TextViews in a fixed order and constructs the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first one missing.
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
import jaja.asda.co.uk.R;

/**
 * View binding of layout/view_consent_user_info.xml.
 */
public final class ViewConsentUserInfoBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView userInitialsText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView creditLimitText;

    private ViewConsentUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView userNameText, @NonNull TextView userInitialsText, @NonNull TextView balanceText, @NonNull TextView creditLimitText) {
        this.rootView = rootView;
        this.userNameText = userNameText;
        this.userInitialsText = userInitialsText;
        this.balanceText = balanceText;
        this.creditLimitText = creditLimitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConsentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; addView below needs it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_consent_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsentUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // The checks run userNameText, userInitialsText, balanceText, creditLimitText. For
        // example, if balanceText is absent while the first two were found, id equals
        // R.id.balanceText at the break, the message names it, and creditLimitText is never
        // searched.
        missingId: {
            id = R.id.userNameText;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }
            id = R.id.userInitialsText;
            TextView userInitialsText = ViewBindings.findChildViewById(rootView, id);
            if (userInitialsText == null) {
                break missingId;
            }
            id = R.id.balanceText;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.creditLimitText;
            TextView creditLimitText = ViewBindings.findChildViewById(rootView, id);
            if (creditLimitText == null) {
                break missingId;
            }
            // ClassCastException results if the root is not a LinearLayout.
            return new ViewConsentUserInfoBinding((LinearLayout) rootView, userNameText, userInitialsText, balanceText, creditLimitText);
        }
        // Reached only through a break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
