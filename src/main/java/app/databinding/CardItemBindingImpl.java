/*
 * Data binding for a card list item that shows or hides a divider from a single Boolean state
 * variable. Setting the variable sets bit 0x1 in dirtyFlags and requests a rebind; construction
 * and invalidateAll set bit 0x2 instead, and executeBindings acts when either bit is set. The
 * layout observes no fields, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class CardItemBindingImpl extends ToggleBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivCard, 2);
        viewIds.put(R.id.tvCardholderName, 3);
        viewIds.put(R.id.tvCardStatus, 4);
    }

    public long dirtyFlags;

    public CardItemBindingImpl(View rootView, DataBindingComponent bindings) {
        // 5 is the array size: the root and the divider found by tag, plus the three ids in
        // viewIds.
        this(bindings, rootView, ViewDataBinding.mapBindings(bindings, rootView, 5, null, viewIds));
    }

    // Views are mapped once and handed on to the base constructor
    private CardItemBindingImpl(DataBindingComponent bindings, View rootView, Object[] views) {
        super(bindings, rootView, (NoPaddingTextView) views[3], (View) views[1]);
        
        dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        dividerView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 alone schedules the first pass, which applies the divider visibility even
            // when no state has been set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean state = this.mState;
        
        int visibility = 0;

        if ((flags & 3L) != 0L) {
            // safeUnbox turns a null state into false, so an unset or FALSE state gives visibility
            // 0 (VISIBLE), while TRUE gives 8 (GONE) and hides the divider.
            boolean notST = ViewDataBinding.safeUnbox(state);

            if ((flags & 3L) != 0L) {
                flags |= !notST ? 4L : 8L;
            }
            visibility = !notST ? 0 : 8;
        }
        
        if ((flags & 3L) != 0L) {
            this.dividerView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object obj) {
        // 4 is the id of the state variable; any other id is not handled and returns false.
        if (4 == fieldId) {
            mState = (Boolean) obj;
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
