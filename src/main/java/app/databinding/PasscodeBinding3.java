/*
 * Holds a FrameLayout root and the PasscodeView inside it, both stored exactly as passed to the
 * constructor. getRoot returns the frame, so code that works with the passcode widget reads
 * passcodeView directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView;
import androidx.viewbinding.ViewBinding;

public final class PasscodeBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final PasscodeView passcodeView;

    public PasscodeBinding3(@NonNull final FrameLayout rootView,
                            @NonNull final PasscodeView passcodeView) {
        this.root = rootView;
        this.passcodeView = passcodeView;
    }
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
