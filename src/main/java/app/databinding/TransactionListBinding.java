/*
 * Base data binding for a transaction list layout that holds a recycler view, a title and an
 * empty-state text; the zero passed to the base means there are no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public abstract class TransactionListBinding extends ViewDataBinding {
    public final NoPaddingTextView emptyText;
    public final RecyclerView recyclerView;
    public final NoPaddingTextView titleText;

    public TransactionListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView2, NoPaddingTextView titleText2, NoPaddingTextView emptyText2) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.emptyText = emptyText2;
    }
}
