/*
 * Binds the card list layout. The static map gives the list, the empty-state text and the help
 * text their slots in the array that mapBindings fills, and the private constructor passes those
 * views to the parent binding. One dirty flag marks a pending rebind. Construction and
 * invalidateAll set it and request a rebind, while executeBindings only clears it, because no
 * variables are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class CardListBinding extends TransactionListBinding {
    /**
     * Slot 0 of the mapped array holds the root ConstraintLayout, so the ids take slots 1 to 3 and
     * mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.rvCards, 1);
        viewIdMap.put(R.id.tvNoCards, 2);
        viewIdMap.put(R.id.tvCardsHelp, 3);
    }

    public CardListBinding(View root, DataBindingComponent df) {
        this(root, df, ViewDataBinding.mapBindings(df, root, 4, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private CardListBinding(View root, DataBindingComponent df, Object[] bindings) {
        // The parent takes the views in this order: the list (slot 1), then the help text (slot
        // 3), then the empty-state text (slot 2).
        super(df, root, (RecyclerView) bindings[1], (NoPaddingTextView) bindings[3], (NoPaddingTextView) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
