/*
 * Connects a security settings layout to AbstractSettingsBinding. mapBindings collects 18 views
 * into an array, using viewIndices for views found by id, and the constructor casts chosen slots
 * into the parent's fields. No binding expressions run: executeBindings only clears the dirty
 * flags, and onFieldChange reports no change. setVariable stores the view model, but nothing reads
 * it during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.security.settings.AppSecurityViewModel;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public final class SecuritySettingsBinding extends AbstractSettingsBinding {
    @NonNull
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    public SecuritySettingsBinding(@NonNull final View rootView,
                                   @Nullable final androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 18, null, viewIndices));
    }

    private SecuritySettingsBinding(@NonNull final View rootView,
                                    @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull final Object[] bindings) {
        // Slots map to fields by position through viewIndices. rowOne is clAutoLock (10), rowTwo
        // is clChangePasscode (7), rowThree is clFingerPrint (2) and rowFour is clInfoSharing
        // (15). titleText is forgetDevice (17), switchControl is swFingerprint (5), subtitleText
        // is tvAutoLockValue (12), valueText is tvFingerprintDescription (4) and headerView is
        // tvOpenBankingDivider (14). Changing an index in the static block means changing the
        // matching cast here.
        super(bindingComponent, rootView, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[7],
              (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[15], (NoPaddingTextView) bindings[17],
              (SwitchCompat) bindings[5], (NoPaddingTextView) bindings[12], (NoPaddingTextView) bindings[4],
              (HeaderView) bindings[14]);
        ((ScrollView) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets the data binding library find this binding
        // again from the view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The same value invalidateAll writes. Any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        return false;
    }
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // variable id 7 holds the view model
        if (7 == variableId) {
            // This only stores the reference: no dirty bit is set and no rebind is requested.
            // executeBindings never reads the model, so no view changes with it.
            this.viewModel = (AppSecurityViewModel) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
            viewIndices.put(R.id.tvFingerprintDivider, 1);
            viewIndices.put(R.id.clFingerPrint, 2);
            viewIndices.put(R.id.tvFingerprintLabel, 3);
            viewIndices.put(R.id.tvFingerprintDescription, 4);
            viewIndices.put(R.id.swFingerprint, 5);
            viewIndices.put(R.id.tvPasscodeDivider, 6);
            viewIndices.put(R.id.clChangePasscode, 7);
            viewIndices.put(R.id.tvChangePasscodeLabel, 8);
            viewIndices.put(R.id.ivChangePasscodeArrow, 9);
            viewIndices.put(R.id.clAutoLock, 10);
            viewIndices.put(R.id.tvAutoLockLabel, 11);
            viewIndices.put(R.id.tvAutoLockValue, 12);
            viewIndices.put(R.id.ivAutoLockArrow, 13);
            viewIndices.put(R.id.tvOpenBankingDivider, 14);
            viewIndices.put(R.id.clInfoSharing, 15);
            viewIndices.put(R.id.tvInfoSharingLabel, 16);
            viewIndices.put(R.id.forgetDevice, 17);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
