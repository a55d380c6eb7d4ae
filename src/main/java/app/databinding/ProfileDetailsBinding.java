/*
 * Connects a personal-details layout to its parent binding. mapBindings fills a 22-slot array:
 * slot 0 is the root LinearLayout, and slots 1 to 21 are found through the ids in viewIndices. The
 * constructor casts thirteen of those slots into the parent's constructor. With no expressions to
 * evaluate, executeBindings only clears dirtyFlags, onFieldChange never reports a change, and
 * setVariable accepts id 7 without keeping the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import customeredit.viewmodel.CustomerEditViewModel;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralSmallButton;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public final class ProfileDetailsBinding extends databinding.FragmentPersonalDetailsBinding {
    @NonNull
    public static final SparseIntArray viewIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ProfileDetailsBinding(@NonNull final View rootView,
                                 @Nullable final androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 22, null, viewIndices));
    }

    private ProfileDetailsBinding(@NonNull final View rootView,
                                  @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull final Object[] bindings) {
        // Each cast must agree with the id listed for that index in viewIndices. For example, slot
        // 14 is btnUpdateEmail as a GeneralSmallButton, slot 18 is clAddress as a ConstraintLayout
        // and slot 17 is hvAddressHeader as a HeaderView. A mismatch fails with ClassCastException
        // when the screen is built.
        super(bindingComponent, rootView, (GeneralSmallButton) bindings[14], (ConstraintLayout) bindings[18],
              (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[13],
              (HeaderView) bindings[17], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6],
              (NoPaddingTextView) bindings[20], (NoPaddingTextView) bindings[11], (NoPaddingTextView) bindings[2],
              (NoPaddingTextView) bindings[4], (NoPaddingTextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // return it when asked for the view's binding.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value, the same one invalidateAll writes, so hasPendingBindings reports
            // true until the first executeBindings, which requestRebind schedules.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing depends on the flags, so the pass just resets them to zero, and
        // hasPendingBindings then returns false.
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
        // variable id 7 is the view model; this layout only checks its type
        if (7 == variableId) {
            // A null passes the cast and the method still returns true. The local is discarded, so
            // nothing in this binding changes.
            final CustomerEditViewModel viewModel = (CustomerEditViewModel) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
            viewIndices.put(R.id.tvFirstNameLabel, 1);
            viewIndices.put(R.id.tvFirstName, 2);
            viewIndices.put(R.id.tvLastNameLabel, 3);
            viewIndices.put(R.id.tvLastName, 4);
            viewIndices.put(R.id.clPhoneNumber, 5);
            viewIndices.put(R.id.ivPhoneArrow, 6);
            viewIndices.put(R.id.tvPhoneNumber, 7);
            viewIndices.put(R.id.tvPhoneNumberLabel, 8);
            viewIndices.put(R.id.clEmail, 9);
            viewIndices.put(R.id.ivEmailArrow, 10);
            viewIndices.put(R.id.tvEmailAddress, 11);
            viewIndices.put(R.id.tvEmailAddressLabel, 12);
            viewIndices.put(R.id.clUpdateEmail, 13);
            viewIndices.put(R.id.btnUpdateEmail, 14);
            viewIndices.put(R.id.tvEmailUpdateDescription, 15);
            viewIndices.put(R.id.tvEmailUpdateTitle, 16);
            viewIndices.put(R.id.hvAddressHeader, 17);
            viewIndices.put(R.id.clAddress, 18);
            viewIndices.put(R.id.ivAddressArrow, 19);
            viewIndices.put(R.id.tvCurrentAddress, 20);
            viewIndices.put(R.id.tvCurrentAddressLabel, 21);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
