/*
 * Binds the third-party account info layout: a LinearLayout root holding an avatar image and five
 * text views. The inflate overloads build the tree and pass it to bind. bind looks up each child
 * by ID in a fixed order, then either returns a binding holding all six or throws naming the first
 * ID it could not find. Callers then read the public fields directly, and nothing changes after
 * construction.
 */
package jaja.co.uk.databinding;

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

/**
 * View binding of layout/view_third_party_account_info.xml.
 */
public final class ViewThirdPartyAccountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView tvUserAvatar;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView brandLabel;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView creditLimitText;

    private ViewThirdPartyAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView tvUserAvatar, @NonNull TextView userNameText, @NonNull TextView brandLabel, @NonNull TextView balanceText, @NonNull TextView creditLimitText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.tvUserAvatar = tvUserAvatar;
        this.userNameText = userNameText;
        this.brandLabel = brandLabel;
        this.balanceText = balanceText;
        this.creditLimitText = creditLimitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewThirdPartyAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from one and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewThirdPartyAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_third_party_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewThirdPartyAccountInfoBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when one fails it still holds that view's ID for the error
        // message.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call. For example,
        // if userNameText is absent, avatar and tvUserAvatar were found, id is R.id.userNameText,
        // and the exception names that resource.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvUserAvatar;
            TextView tvUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatar == null) {
                break missingId;
            }

            id = R.id.userNameText;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.brandLabel;
            TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
            if (brandLabel == null) {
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

            // The root cast assumes the layout's top element is a LinearLayout; any other root
            // throws ClassCastException.
            return new ViewThirdPartyAccountInfoBinding((LinearLayout) rootView, avatar, tvUserAvatar, userNameText, brandLabel, balanceText, creditLimitText);
        }
        // Only reached through a break, so id is always the ID of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
