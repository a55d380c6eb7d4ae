/*
 * Holds the views of a two-field form: two inputs with their icons, input layouts and error texts,
 * a title, a subtitle and a submit button group. It also holds a PasswordViewModel reference. All
 * view fields are set once in the constructor, and the getters return two of the inputs under
 * other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction;

public abstract class EditFormBinding extends ViewDataBinding {

    public final GeneralButtonGroupView submitButton;

    public final CommonEditTextWithUserInteraction emailInput;

    public final CommonEditTextWithUserInteraction passwordInput;

    public final ImageView emailIcon;

    public final ImageView passwordIcon;

    public final ImageView visibilityIcon;

    public final ImageView clearIcon;

    public final PaddingTextInputLayout emailLayout;

    public final PaddingTextInputLayout passwordLayout;

    public final NoPaddingTextView emailErrorText;

    public final NoPaddingTextView passwordErrorText;

    public final NoPaddingTextView titleText;

    public final NoPaddingTextView subtitleText;

    /**
     * Returns passwordInput, the third constructor argument.
     */
    public final CommonEditTextWithUserInteraction getEtPasswordInput() { return passwordInput; }

    /**
     * Returns emailInput, the second constructor argument, so this getter and the emailInput field
     * name one view.
     */
    public final CommonEditTextWithUserInteraction getEtPasswordConfirm() { return emailInput; }

    /**
     * Public and not final; it stays null until something assigns it.
     */
    public passwordscreen.PasswordViewModel viewModel;

    public EditFormBinding(Object _bindingComponent, View _root,
            GeneralButtonGroupView submitButton, CommonEditTextWithUserInteraction emailInput,
            CommonEditTextWithUserInteraction passwordInput, ImageView emailIcon, ImageView
            passwordIcon, ImageView visibilityIcon, ImageView clearIcon, PaddingTextInputLayout
            emailLayout, PaddingTextInputLayout passwordLayout, NoPaddingTextView emailErrorText,
            NoPaddingTextView passwordErrorText, NoPaddingTextView titleText,
            NoPaddingTextView subtitleText) {
        // Reserves five observed-field slots in the base class.
        super(_bindingComponent, _root, 5);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailIcon = emailIcon;
        this.passwordIcon = passwordIcon;
        this.visibilityIcon = visibilityIcon;
        this.clearIcon = clearIcon;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailErrorText = emailErrorText;
        this.passwordErrorText = passwordErrorText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
