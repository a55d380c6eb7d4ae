/*
 * Binds a layout whose only bound view is a HeaderView, with no variables and no observed fields.
 * Its binding pass only clears the pending bit, setVariable reports every docId as handled without
 * storing it, and onFieldChange rejects every change.
 */
package app.databinding;

import android.view.View;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public final class HeaderBinding2 extends HeaderBinding {

    public long mDirtyFlags = -1L;

    public HeaderBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for one slot with no include table or ID map, so the header is the only entry.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private HeaderBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (HeaderView) bindings[0]);

        this.header.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 1 marks the first pass as pending until executeBindings clears it; invalidateAll
            // sets it again.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int docId, Object data) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int index) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
