/*
 * Pairs a LinearLayout root with its NoPaddingTextView amountText; the caller supplies both views
 * to the constructor, and getRoot hands back the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public final class AmountTextBinding implements ViewBinding {
	public final NoPaddingTextView amountText;

	public final LinearLayout root;

	public AmountTextBinding(LinearLayout rootView, NoPaddingTextView amountTextInsurance) {
		root = rootView;
		amountText = amountTextInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
