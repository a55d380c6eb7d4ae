package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jaja.co.uk.presentation.common.widgets.uiKit.HeaderView;

/**
 * Only firstView is ever returned as the root. secondView is stored but never read here.
 */
public final class TypedViewBinding implements androidx.viewbinding.ViewBinding {

	public final ViewGroup firstView;
	public final ViewGroup secondView;
	public final int type;

	public TypedViewBinding(ViewGroup firstView, ViewGroup secondView, int type) {
		this.type = type;
		this.firstView = firstView;
		this.secondView = secondView;
	}

	/** Binds a layout whose root is a header view (type 0). */
	public static TypedViewBinding bind(View view) {
		return new TypedViewBinding((ViewGroup) view, (ViewGroup) view, 0);
	}

	// Type 0 wraps a header view, any other type a linear layout
	@Override
	public final View getRoot() {
		// firstView must really be a HeaderView for type 0 and a LinearLayout otherwise, or the
		// cast throws ClassCastException.
		switch (type) {
			case 0:
				return (HeaderView) firstView;
			default:
				return (LinearLayout) firstView;
		}
	}
}
