/*
 * Keeps a ConstraintLayout root and its RecyclerView as final fields set once by the constructor.
 * getRoot returns that root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public RecyclerViewBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
