/*
 * Holds a LinearLayout root and the ImageView logoImage, both stored by the constructor; getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LogoBinding implements ViewBinding {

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
