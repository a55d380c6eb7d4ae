/*
 * Inflates or binds the toolbar layout and holds its back and close buttons, header and footer
 * layouts and title text. Both inflate overloads end in bind. bind looks up each required child in
 * a fixed order and throws on the first one missing, so a returned binding has every child field
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final ImageButton backButton;

    public final ImageButton closeButton;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    public final NoPaddingTextView titleText;

    public ToolbarBinding(ConstraintLayout root, ImageButton backButton, ImageButton closeButton,
            ConstraintLayout headerLayout, ConstraintLayout footerLayout, NoPaddingTextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater itself never attaches. A non-null parent still supplies
        // layout params, and the view is added by hand only when asked. attachToParent true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a miss breaks out of the block with id naming
        // that view. The order is backButton, closeButton, headerLayout, footerLayout, titleText.
        // Example: if footerLayout and titleText are both absent, id ends as R.id.footerLayout and
        // only that one is reported.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            NoPaddingTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the root itself is cast to
            // ConstraintLayout.
            return new ToolbarBinding((ConstraintLayout) rootView, backButton, closeButton, headerLayout,
                    footerLayout, titleText);
        }
        // Reached only through a break; getResourceName turns the stored ID into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
