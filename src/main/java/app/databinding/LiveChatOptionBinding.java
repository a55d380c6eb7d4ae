/*
 * Binds one live chat option row, which can come from two layouts whose root and divider types
 * differ. inflate builds the ConstraintLayout variant and bind wraps an already inflated
 * LinearLayout variant. Each uses its matching constructor, which records the variant in
 * layoutType. getRoot casts rootView according to that value, and both factories throw a
 * NullPointerException naming the first required child they cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class LiveChatOptionBinding implements ViewBinding {
    // 0: ConstraintLayout root, 1: LinearLayout root
    public final int layoutType;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Typed as View so it can hold either the plain divider of the ConstraintLayout variant or the
     * LinearLayout divider of the other.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final NoPaddingTextView labelView;

    /**
     * The argument order differs from the LinearLayout constructor: the divider comes first and
     * the root third.
     */
    public LiveChatOptionBinding(@NonNull View dividerView, @NonNull ImageView arrowIcon,
            @NonNull ConstraintLayout rootView, @NonNull NoPaddingTextView labelView) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.labelView = labelView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Any value other than 0 takes the LinearLayout cast, so the cast always matches the
        // constructor that ran.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public static LiveChatOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated against parent for its layout parameters but not attached; the caller adds the
        // view.
        View root = inflater.inflate(R.layout.item_live_chat_option, parent, false);

        int id;
        missingId: {
            // Children are checked in the order arrow, label, divider, so the exception names the
            // first one missing.
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.ivArrow);
            if(arrowIcon == null) {
                id = R.id.ivArrow;
                break missingId;
            }

            NoPaddingTextView labelView = (NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.tvLiveChatOptionLabel);
            if(labelView == null) {
                id = R.id.tvLiveChatOptionLabel;
                break missingId;
            }

            View dividerView = ViewBindings.findChildViewById(root, R.id.viewDivider);
            if(dividerView == null) {
                id = R.id.viewDivider;
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException if the inflated
            // layout's root is of another type.
            return new LiveChatOptionBinding(dividerView, arrowIcon, (ConstraintLayout) root,
                    labelView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Takes root, arrow, divider and label in that order; here the divider must be a LinearLayout.
     */
    public LiveChatOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull LinearLayout dividerView, @NonNull NoPaddingTextView labelView) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.dividerView = dividerView;
        this.labelView = labelView;
    }

    /**
     * Binds layout/item_smart_suggestion.xml, whose root and divider are LinearLayouts.
     */
    @NonNull
    public static LiveChatOptionBinding bind(@NonNull View root) {
        int id;
        missingId: {
            // id is set before each lookup, so on a failure it already holds the id to report.
            id = R.id.ivArrow;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.tvLiveChatOptionLabel;
            NoPaddingTextView labelView = (NoPaddingTextView) ViewBindings.findChildViewById(root, id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            // The cast throws ClassCastException if the view with this id is not a LinearLayout.
            LinearLayout dividerView = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (dividerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout too, and this constructor sets layoutType to 1.
            return new LiveChatOptionBinding((LinearLayout) root, arrowIcon, dividerView, labelView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
