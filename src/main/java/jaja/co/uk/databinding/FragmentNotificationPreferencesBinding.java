/*
 * Wraps the inflated notification-preferences layout, whose root is a LinearLayout, and exposes
 * its one required RecyclerView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up the child and
 * builds the immutable holder.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/fragment_notification_preferences.xml.
 */
public final class FragmentNotificationPreferencesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAgreementParams;

    private FragmentNotificationPreferencesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAgreementParams) {
        this.rootView = rootView;
        this.rvAgreementParams = rvAgreementParams;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no parent-derived layout params and is never
     * attached.
     */
    @NonNull
    public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. Attaching is done by hand
        // below so that bind always receives the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_notification_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationPreferencesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump to the shared error path while id still
        // holds the resource that was not found.
        missingId: {
            id = R.id.rvAgreementParams;
            RecyclerView rvAgreementParams = ViewBindings.findChildViewById(rootView, id);
            if (rvAgreementParams == null) {
                break missingId;
            }

            // rootView must really be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentNotificationPreferencesBinding((LinearLayout) rootView, rvAgreementParams);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
