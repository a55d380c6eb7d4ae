/*
 * Binds a ConstraintLayout that holds a close ImageView and, optionally, a loading view. bind
 * requires ivClose, ivGoGreenIcon and tvGoGreen to be present but keeps only the close icon; when
 * one is absent, bind throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class CloseIconBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ImageView closeIcon;

	/** The banner's loading view (optional: null where the layout has none). */
	public View loadingView;

	public CloseIconBinding(ConstraintLayout rootView, ImageView closeIcon) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static CloseIconBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.ivClose;
			ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
			if (closeIcon != null) {
				id = R.id.ivGoGreenIcon;
				ImageView ivGoGreenIcon = ViewBindings.findChildViewById(rootView, id);
				if (ivGoGreenIcon != null) {
					id = R.id.tvGoGreen;
					NoPaddingTextView tvGoGreen = ViewBindings.findChildViewById(rootView, id);
					if (tvGoGreen != null) {
						CloseIconBinding binding = new CloseIconBinding((ConstraintLayout) rootView, closeIcon);
						// Set after construction and not checked, so unlike the three ids above,
						// its absence never fails the bind.
						binding.loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
						return binding;
					}
				}
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
