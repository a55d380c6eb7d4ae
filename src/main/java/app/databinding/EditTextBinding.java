/*
 * Inflates or binds an edit_text layout whose LinearLayout root contains a
 * CommonEditTextWithUserInteraction with id editText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;

import jaja.co.uk.presentation.common.widgets.input.CommonEditTextWithUserInteraction;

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

	/**
	 * Inflates without attaching, so parent supplies only layout params, then adds the view itself
	 * when attachToParent is true; in that case parent must be non-null, or addView throws.
	 */
	public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.edit_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Throws a NullPointerException naming the editText resource if the child is absent; a root
	 * that is not a LinearLayout gives a ClassCastException.
	 */
	public static EditTextBinding bind(View rootView) {
		CommonEditTextWithUserInteraction editText = ViewBindings.findChildViewById(rootView, R.id.editText);
		if (editText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.editText)));
		}
		return new EditTextBinding((LinearLayout) rootView, editText);
	}
}
