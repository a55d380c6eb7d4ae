/*
 * Holds typed references to the views of a phone-number input: a prefix group, the number field,
 * error icon and text, flag icon, prefix text and an underline view. Unlike the other bindings, it
 * offers no inflate or bind. Its caller must find every view itself and pass them to the public
 * constructor, and getRoot returns the ConstraintLayout it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

/** Binding of view_phone_input.xml, merged into the PhoneNumberInput that builds it. */
public final class PhoneNumberInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, whose visibility and elevation apply to all the views it
     * references, so toggling it shows or hides those views together.
     */
    @NonNull
    public final Group clPrefixGroup;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final NoPaddingTextView tvError;

    @NonNull
    public final NoPaddingTextView tvPhonePrefix;

    @NonNull
    public final View viewUnderline;

    public PhoneNumberInputBinding(@NonNull ConstraintLayout rootView, @NonNull Group clPrefixGroup,
            @NonNull EditText etPhoneNumber, @NonNull ImageView ivError, @NonNull ImageView ivFlag,
            @NonNull NoPaddingTextView tvError, @NonNull NoPaddingTextView tvPhonePrefix,
            @NonNull View viewUnderline) {
        this.rootView = rootView;
        this.clPrefixGroup = clPrefixGroup;
        this.etPhoneNumber = etPhoneNumber;
        this.ivError = ivError;
        this.ivFlag = ivFlag;
        this.tvError = tvError;
        this.tvPhonePrefix = tvPhonePrefix;
        this.viewUnderline = viewUnderline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
