/*
 * Holds the LinearLayout root of activity_faq_search; the layout exposes no child views, so the
 * binding is just the root. The one-argument inflate forwards with no parent and no attach. The
 * three-argument form inflates and optionally adds the root to parent. Both end in bind, which
 * null-checks and casts.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/activity_faq_search.xml.
 */
public final class ActivityFaqSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityFaqSearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_faq_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqSearchBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires a LinearLayout root; another root type throws ClassCastException.
        return new ActivityFaqSearchBinding((LinearLayout) rootView);
    }
}
