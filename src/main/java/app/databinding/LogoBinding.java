package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import h5.a_2;

/**
 * Holds the root layout and the logo image. getRoot returns the layout.
 */
public final class LogoBinding implements a_2 {

	public final LinearLayout root;
	public final ImageView logoImage;

	public LogoBinding(LinearLayout root, ImageView logoImage) {
		this.root = root;
		this.logoImage = logoImage;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
