package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import app.ui.util.ViewUtils;

public final class CloseIconBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final ImageView closeIcon;

	public CloseIconBinding(ConstraintLayout rootView, ImageView closeIcon) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	/**
	 * All three views must be found for binding to succeed, though only the close icon is kept.
	 * The exception names the first one missing.
	 */
	public static CloseIconBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.ivClose;
			ImageView closeIcon = ViewUtils.findNestedViewById(id, rootView);
			if (closeIcon != null) {
				id = R.id.ivGoGreenIcon;
				ImageView ivGoGreenIcon = ViewUtils.findNestedViewById(id, rootView);
				if (ivGoGreenIcon != null) {
					id = R.id.tvGoGreen;
					NoPaddingTextView tvGoGreen = ViewUtils.findNestedViewById(id, rootView);
					if (tvGoGreen != null) {
						// The root must be a ConstraintLayout, or this cast throws.
						return new CloseIconBinding((ConstraintLayout) rootView, closeIcon);
					}
				}
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
