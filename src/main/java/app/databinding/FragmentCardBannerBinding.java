/*
 * Holds the banner image, heading and body views together with their ConstraintLayout root. It
 * contains no lookup logic: the public constructor stores whatever views it is given, so the
 * caller must supply non-null views.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/**
 * View binding of layout/fragment_card_banner.xml; CardBannerBinder binds it by hand.
 */
public final class FragmentCardBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBannerImage;

    @NonNull
    public final NoPaddingTextView tvBannerBody;

    @NonNull
    public final NoPaddingTextView tvBannerHeading;

    /**
     * Assigns the references as passed, without finding views or checking for null.
     */
    public FragmentCardBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBannerImage,
            @NonNull NoPaddingTextView tvBannerBody, @NonNull NoPaddingTextView tvBannerHeading) {
        this.rootView = rootView;
        this.ivBannerImage = ivBannerImage;
        this.tvBannerBody = tvBannerBody;
        this.tvBannerHeading = tvBannerHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
