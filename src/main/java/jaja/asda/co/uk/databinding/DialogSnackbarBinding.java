/*
 * View binding for the dialog_snackbar layout, holding its root LinearLayout and two text views,
 * the label and the action. The inflate methods build the tree, and bind finds both text views by
 * id. If either is absent, bind throws NullPointerException with the resource name.
 */
package jaja.asda.co.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

public final class DialogSnackbarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvSnackBarAction;

    public final TextView tvSnackBarLabel;

    private DialogSnackbarBinding(LinearLayout rootView, TextView tvSnackBarAction, TextView tvSnackBarLabel) {
        this.rootView = rootView;
        this.tvSnackBarAction = tvSnackBarAction;
        this.tvSnackBarLabel = tvSnackBarLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSnackbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSnackbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without being attached, so the parent only supplies layout
        // params. Attaching is done afterwards when it is requested.
        View root = inflater.inflate(R.layout.dialog_snackbar, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSnackbarBinding bind(View rootView) {
        int id;
        // When a lookup fails, the break leaves the block with id naming the missing view for the
        // message below.
        missingId: {
            id = R.id.tvSnackBarAction;
            TextView tvSnackBarAction = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackBarAction == null) {
                break missingId;
            }
            id = R.id.tvSnackBarLabel;
            TextView tvSnackBarLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSnackBarLabel == null) {
                break missingId;
            }
            // The cast assumes that the layout's root is a LinearLayout.
            return new DialogSnackbarBinding((LinearLayout) rootView, tvSnackBarAction, tvSnackBarLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
