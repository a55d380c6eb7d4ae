package app.databinding;

import android.view.View;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

/**
 * Binding with no observed values. Every variable id is reported as handled, and e() only clears
 * the flags.
 */
public final class HeaderBinding2 extends HeaderBinding {

    public long mDirtyFlags = -1L;

    public HeaderBinding2(View root, androidx.databinding.f_2 bindingComponent) {
        this(root, bindingComponent, k(root, 1, null));
    }

    private HeaderBinding2(View root, androidx.databinding.f_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (HeaderView) bindings[0]);

        this.header.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // 0x1 is the only bit ever set, so i() stays true until the first e().
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean q(int docId, Object data) {
        return true;
    }

    @Override
    public final boolean l(int localFieldId, int index, Object obj) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
