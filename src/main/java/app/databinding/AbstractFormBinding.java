/*
 * Base binding for a form screen, holding final references to a button group, a checkbox, a
 * container and three text inputs, each paired with its input layout, plus a nullable
 * BankDetailsViewModel slot. The constructor only stores the views it is handed and passes the
 * binding component and root up to ViewDataBinding. The views are supplied by whatever extends
 * this class, and something outside this class must fill viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import directdebit.update.BankDetailsViewModel;
import jaja.co.uk.presentation.common.widgets.GeneralCheckbox;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;

/**
 * Abstract, so it is never built directly; a subclass must pass every view and implement the
 * binding methods that ViewDataBinding leaves abstract.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {

    @NonNull
    public final GeneralButtonGroupView buttonGroup;
    @NonNull
    public final GeneralCheckbox checkbox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextInputEditTextWithUserInteraction firstInput;
    @NonNull
    public final TextInputEditTextWithUserInteraction secondInput;
    @NonNull
    public final TextInputEditTextWithUserInteraction thirdInput;
    @NonNull
    public final PaddingTextInputLayout firstInputLayout;
    @NonNull
    public final PaddingTextInputLayout secondInputLayout;
    @NonNull
    public final PaddingTextInputLayout thirdInputLayout;

    /**
     * The constructor leaves this null and this class never reads it, so assigning it updates no
     * view by itself.
     */
    @Nullable
    public BankDetailsViewModel viewModel;

    public AbstractFormBinding(@Nullable final Object bindingComponent,
                               @NonNull final View root,
                               @NonNull final GeneralButtonGroupView buttonGroup,
                               @NonNull final GeneralCheckbox checkbox,
                               @NonNull final LinearLayout container,
                               @NonNull final TextInputEditTextWithUserInteraction firstInput,
                               @NonNull final TextInputEditTextWithUserInteraction secondInput,
                               @NonNull final TextInputEditTextWithUserInteraction thirdInput,
                               @NonNull final PaddingTextInputLayout firstInputLayout,
                               @NonNull final PaddingTextInputLayout secondInputLayout,
                               @NonNull final PaddingTextInputLayout thirdInputLayout) {
        // The third argument is the number of observable local fields ViewDataBinding tracks, so a
        // subclass can register listeners under local field ids 0 to 7.
        super(bindingComponent, root, 8);
        // Each view is stored exactly as passed; the @NonNull annotations tell callers to pass
        // real views, but nothing here checks them.
        this.buttonGroup = buttonGroup;
        this.checkbox = checkbox;
        this.container = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
    }
}
