/*
 * Binds dialog_common_options: an options RecyclerView, a title TextView and a secondary Button
 * under a LinearLayout root. inflate builds the tree without attaching and optionally adds it to
 * parent. bind then resolves each child in turn through nested ifs and returns a binding only if
 * all three exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

/**
 * View binding of layout/dialog_common_options.xml.
 */
public final class DialogCommonOptionsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvOptions;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.Button btnSecondary;

    private DialogCommonOptionsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvOptions, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.Button btnSecondary) {
        this.rootView = rootView;
        this.rvOptions = rvOptions;
        this.tvTitle = tvTitle;
        this.btnSecondary = btnSecondary;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached gives the root parent-derived layout params; addView below attaches
        // it only on request.
        View root = inflater.inflate(R.layout.dialog_common_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonOptionsBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the throw below can name the view that was missing.
        int id;
        id = R.id.rvOptions;
        androidx.recyclerview.widget.RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
        if (rvOptions != null) {
            id = R.id.tvTitle;
            android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = R.id.btnSecondary;
                android.widget.Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
                if (btnSecondary != null) {
                    // Reached only with all three views found; a root that is not a LinearLayout
                    // makes the cast throw.
                    return new DialogCommonOptionsBinding((android.widget.LinearLayout) rootView, rvOptions, tvTitle, btnSecondary);
                }
            }
        }
        // For example, if rvOptions is found but tvTitle is absent, the second if fails with id
        // set to R.id.tvTitle, and btnSecondary is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
