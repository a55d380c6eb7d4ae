/*
 * Wraps a root view and one NoPaddingTextView, and type decides how getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {

	public final int type;
	public final View rootView;

	public final NoPaddingTextView textView;

	public TextViewBinding(View rootView, NoPaddingTextView textView, int type) {
		this.type = type;
		this.rootView = rootView;
		this.textView = textView;
	}

	@Override
	public final View getRoot() {
		switch (type) {
			case 0:
				return rootView;
			// Any type other than 0 casts to ConstraintLayout, which throws for another kind of
			// root. Either way, the same object comes back.
			default:
				return (ConstraintLayout) rootView;
		}
	}
}
