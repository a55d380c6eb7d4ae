/*
 * Drives a password form from a PasswordViewModel that exposes five LiveData values.
 * executeBindings reads each value, observes it and pushes its state into an icon and a text view,
 * or into the submit button's enabled state. A dirtyFlags bit mask records what changed:
 * onFieldChange, setVariable and invalidateAll set bits and request a rebind, and executeBindings
 * consumes the mask under the same lock. Until setVariable supplies a view model, nothing is
 * observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.validation.ServiceP.ValueState;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction;
import passwordscreen.PasswordViewModel;
import ui.view.ViewStyles;

public final class PasswordFormBinding extends EditFormBinding {
    @NonNull
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Bits 0x1 to 0x10 mark changes of the LiveData registered as local fields 0 to 4, 0x20 marks
     * a new view model, and 0x40 forces a full rebind. Each group in executeBindings tests its own
     * bit together with 0x20 and 0x40.
     */
    public long dirtyFlags = -1L;

    public PasswordFormBinding(@NonNull final View rootView,
                               @Nullable final androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 15, null, viewIndices));
    }

    private PasswordFormBinding(@NonNull final View rootView,
                                @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull final Object[] bindings) {
        // Each slot cast here must match the type of the view at that index. For example, slot 14
        // (etPasswordConfirm in viewIndices) becomes the first edit text and slot 12
        // (etPasswordInput) the second, so swapping the indices swaps those fields.
        super(bindingComponent, rootView, (GeneralButtonGroupView) bindings[9],
              (CommonEditTextWithUserInteraction) bindings[14], (CommonEditTextWithUserInteraction) bindings[12],
              (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7],
              (PaddingTextInputLayout) bindings[13], (PaddingTextInputLayout) bindings[11],
              (NoPaddingTextView) bindings[2], (NoPaddingTextView) bindings[4], (NoPaddingTextView) bindings[6],
              (NoPaddingTextView) bindings[8]);
        this.submitButton.setTag(null);
        this.emailIcon.setTag(null);
        this.passwordIcon.setTag(null);
        this.visibilityIcon.setTag(null);
        this.clearIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.emailErrorText.setTag(null);
        this.passwordErrorText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // mark every binding as dirty
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ValueState primaryValueValue = null;
        LiveData<Boolean> matchStateGetValue = null;
        ValueState tertiaryValueValue = null;
        LiveData<ValueState> primaryValueGetValue = null;
        LiveData<ValueState> secondaryValueGetValue = null;
        ValueState secondaryValueValue = null;
        boolean matchStateValueGet = false;
        ValueState quaternaryValueValue1 = null;
        LiveData<ValueState> tertiaryValueGetValue = null;


        final PasswordViewModel viewModel = this.viewModel;

        boolean dirtyFlagsAndLong0 = (dirtyFlags & 0x7fL) != 0L;
        if (dirtyFlagsAndLong0) {
            // 0x61 is bit 0x1 plus the view-model and full-rebind bits. After setVariable the mask
            // is 0x20, which passes every group test, while a change on only local field 0 gives
            // 0x1 and refreshes just this value.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    secondaryValueGetValue = (LiveData<ValueState>) viewModel.getSecondaryValue().getValue();
                }
                // When the view model is null this registers null, which removes any observer left
                // on field 0, so the LiveData of an earlier view model stops marking this binding
                // dirty.
                updateLiveDataRegistration(0, secondaryValueGetValue);
                quaternaryValueValue1 = secondaryValueGetValue != null ? secondaryValueGetValue.getValue() : null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    tertiaryValueGetValue = (LiveData<ValueState>) viewModel.getTertiaryValue().getValue();
                }
                updateLiveDataRegistration(1, tertiaryValueGetValue);
                tertiaryValueValue = tertiaryValueGetValue != null ? tertiaryValueGetValue.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    matchStateGetValue = (LiveData<Boolean>) viewModel.getMatchState().getValue();
                }
                updateLiveDataRegistration(2, matchStateGetValue);
                // safeUnbox turns a null Boolean into false, so the submit button stays disabled
                // while the view model or its match state is missing.
                matchStateValueGet = ViewDataBinding.safeUnbox(matchStateGetValue != null ? matchStateGetValue.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    primaryValueGetValue = (LiveData<ValueState>) viewModel.getPrimaryValue().getValue();
                }
                updateLiveDataRegistration(3, primaryValueGetValue);
                primaryValueValue = primaryValueGetValue != null ? primaryValueGetValue.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // This LiveData comes from getQuaternaryValue() but lands in the same local as
                    // the secondary one. The secondary value was already copied into
                    // quaternaryValueValue1, and secondaryValueValue carries this one to clearIcon
                    // and subtitleText.
                    secondaryValueGetValue = (LiveData<ValueState>) viewModel.getQuaternaryValue().getValue();
                }
                updateLiveDataRegistration(4, secondaryValueGetValue);
                secondaryValueValue = secondaryValueGetValue != null ? secondaryValueGetValue.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.submitButton.setPrimaryEnabled(matchStateValueGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewStyles.setValidationIcon(this.emailIcon, primaryValueValue);
            ViewStyles.setValidationTextColor(this.emailErrorText, primaryValueValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewStyles.setValidationIcon(this.passwordIcon, quaternaryValueValue1);
            ViewStyles.setValidationTextColor(this.passwordErrorText, quaternaryValueValue1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewStyles.setValidationIcon(this.visibilityIcon, tertiaryValueValue);
            ViewStyles.setValidationTextColor(this.titleText, tertiaryValueValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewStyles.setValidationIcon(this.clearIcon, secondaryValueValue);
            ViewStyles.setValidationTextColor(this.subtitleText, secondaryValueValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId,
                           @Nullable final Object object,
                           final int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Each case
        // sets that field's dirty bit, and returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeFirstValue(fieldId);
            }
            case 1: {
                return onChangeSecondValue(fieldId);
            }
            case 2: {
                return onChangeFourthValue(fieldId);
            }
            case 3: {
                return onChangeThirdValue(fieldId);
            }
            case 4: {
                // Local field 4, the quaternary LiveData, is handled inline and sets bit 0x10.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Local field 0, the secondary value, maps to bit 0x1. Any fieldId other than 0 is ignored and
     * returns false, so no rebind is scheduled; the three helpers below follow the same rule for
     * bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeFirstValue(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondValue(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFourthValue(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdValue(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // variable id 7 holds the view model
        if (7 == variableId) {
            // Any other non-null type fails this cast with ClassCastException. A null is accepted,
            // and the next pass then registers null for every local field.
            this.viewModel = (PasswordViewModel) variable;
            synchronized (this) {
                // Bit 0x20 is in every group mask, so the next pass re-reads and re-registers all
                // five LiveData values from the new model.
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
            // Only slots 10 to 14 are found by id, and slots 11 to 14 are cast in the constructor,
            // so any index here has to stay in step with those casts.
            viewIndices.put(R.id.tvAskForPassword, 10);
            viewIndices.put(R.id.tilPasswordInput, 11);
            viewIndices.put(R.id.etPasswordInput, 12);
            viewIndices.put(R.id.tilPasswordConfirm, 13);
            viewIndices.put(R.id.etPasswordConfirm, 14);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the mask with 0x40 instead of adding to it. Because 0x40 sits in every
            // group mask, the next pass updates every view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
