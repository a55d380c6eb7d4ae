package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction;

/**
 * Holds the edit text inside its root LinearLayout. getRoot returns the LinearLayout, not the
 * field.
 */
public final class EditTextBinding implements ViewBinding {
	public final CommonEditTextWithUserInteraction editText;

	public final LinearLayout root;

	public EditTextBinding(LinearLayout rootView, CommonEditTextWithUserInteraction editTextInsurance) {
		root = rootView;
		editText = editTextInsurance;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
