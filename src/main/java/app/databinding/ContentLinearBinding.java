/*
 * Holds a LinearLayout root and an inner LinearLayout for content, both passed to the constructor;
 * getRoot returns the outer one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContentLinearBinding implements ViewBinding {
	public final LinearLayout contentLayout;

	public final LinearLayout root;

	public ContentLinearBinding(LinearLayout rootView, LinearLayout contentLayoutInsurance) {
		root = rootView;
		contentLayout = contentLayoutInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
