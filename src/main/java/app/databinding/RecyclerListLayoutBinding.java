package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import h5.a_2;

/**
 * Holds the root layout and the list. getRoot returns the layout.
 */
public final class RecyclerListLayoutBinding implements a_2 {

	public final LinearLayout root;
	public final RecyclerView list;

	public RecyclerListLayoutBinding(LinearLayout root, RecyclerView list) {
		this.root = root;
		this.list = list;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
