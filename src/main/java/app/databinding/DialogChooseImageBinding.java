/*
 * Binds the dialog_choose_image layout, holding its three ConstraintLayout rows, its secondary
 * Button and its LinearLayout root. inflate creates the tree and passes the root to bind. bind
 * walks nested null checks through the four children and either builds an instance or throws
 * naming the first missing id.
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
 * View binding of layout/dialog_choose_image.xml.
 */
public final class DialogChooseImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRemovePhoto;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLibrary;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTakePhoto;

    @NonNull
    public final android.widget.Button btnSecondary;

    private DialogChooseImageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clRemovePhoto, @NonNull androidx.constraintlayout.widget.ConstraintLayout clLibrary, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTakePhoto, @NonNull android.widget.Button btnSecondary) {
        this.rootView = rootView;
        this.clRemovePhoto = clRemovePhoto;
        this.clLibrary = clLibrary;
        this.clTakePhoto = clTakePhoto;
        this.btnSecondary = btnSecondary;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets parent shape the root's layout params. The attach then happens
        // only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_choose_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseImageBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so it still names the view that was not found when
        // an if fails and control falls out of the nesting.
        int id;
        id = R.id.clRemovePhoto;
        androidx.constraintlayout.widget.ConstraintLayout clRemovePhoto = ViewBindings.findChildViewById(rootView, id);
        if (clRemovePhoto != null) {
            id = R.id.clLibrary;
            androidx.constraintlayout.widget.ConstraintLayout clLibrary = ViewBindings.findChildViewById(rootView, id);
            if (clLibrary != null) {
                id = R.id.clTakePhoto;
                androidx.constraintlayout.widget.ConstraintLayout clTakePhoto = ViewBindings.findChildViewById(rootView, id);
                if (clTakePhoto != null) {
                    id = R.id.btnSecondary;
                    android.widget.Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
                    if (btnSecondary != null) {
                        // This is the innermost point, reached only if all four lookups succeed.
                        // The root must be a LinearLayout for the cast to hold.
                        return new DialogChooseImageBinding((android.widget.LinearLayout) rootView, clRemovePhoto, clLibrary, clTakePhoto, btnSecondary);
                    }
                }
            }
        }
        // For example, if clRemovePhoto and clLibrary are found but clTakePhoto is absent, the
        // third if fails, id is R.id.clTakePhoto, btnSecondary is never searched, and the message
        // reports clTakePhoto's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

