/*
 * Pairs a LinearLayout root with the RecyclerView list; the constructor only stores them, and
 * getRoot returns the root as a View.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListLayoutBinding implements ViewBinding {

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
