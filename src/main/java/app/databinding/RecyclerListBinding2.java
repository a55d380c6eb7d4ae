/*
 * Pairs a LinearLayout root with the RecyclerView it contains, both passed in by the caller;
 * getRoot returns the layout, and the list is reached through recyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
	public final RecyclerView recyclerView;

	public final LinearLayout root;

	public RecyclerListBinding2(LinearLayout rootView, RecyclerView recyclerView) {
		root = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
