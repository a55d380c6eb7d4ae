/*
 * Inflates the item_recent_searches_header layout, whose root is itself a HeaderView, and wraps
 * it, so rootView and headerView refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

public final class RecentSearchHeaderBinding implements ViewBinding {
	public final HeaderView rootView;

	public final HeaderView headerView;

	public RecentSearchHeaderBinding(HeaderView rootView, HeaderView headerView) {
		this.rootView = rootView;
		this.headerView = headerView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static RecentSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		// Not attached to parent, which only provides layout params; the cast below throws a
		// ClassCastException if the layout's root is not a HeaderView.
		View root = inflater.inflate(R.layout.item_recent_searches_header, parent, false);
		if (root == null) {
			throw new NullPointerException("rootView");
		}

		HeaderView headerView = (HeaderView) root;

		return new RecentSearchHeaderBinding(headerView, headerView);
	}
}
