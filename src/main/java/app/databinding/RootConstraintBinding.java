/*
 * Wraps a lone ConstraintLayout so it can be passed where a ViewBinding is expected; getRoot
 * returns it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
	public final ConstraintLayout root;

	public RootConstraintBinding(ConstraintLayout rootView) {
		root = rootView;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
