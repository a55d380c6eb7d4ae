/*
 * Binds activity_smart_search's LinearLayout root to its two fragment containers. bind looks both
 * up in a fixed order inside a labeled block, and the first one not found breaks out. The code
 * after the block turns the id still held in id into an error message. Both inflate overloads end
 * in bind.
 */
package jaja.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jaja.asda.co.uk.R;

/**
 * View binding of layout/activity_smart_search.xml.
 */
public final class ActivitySmartSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fcvSearchHeader;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivitySmartSearchBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fcvSearchHeader, @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.fcvSearchHeader = fcvSearchHeader;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_smart_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and left unchanged on break, so it always names the missing
        // view. For example, if fcvSearchHeader exists but nav_host_fragment does not, id holds
        // R.id.nav_host_fragment when the block exits.
        missingId: {
            id = R.id.fcvSearchHeader;
            // findChildViewById searches only the root's descendants, so the root itself never
            // satisfies a lookup.
            FragmentContainerView fcvSearchHeader = ViewBindings.findChildViewById(rootView, id);
            if (fcvSearchHeader == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; this is the method's only normal exit.
            return new ActivitySmartSearchBinding((LinearLayout) rootView, fcvSearchHeader, navHostFragment);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
