/*
 * Holds a LinearLayout root and the NoPaddingTextView with id accountNumber inside it, and builds
 * that pair from an inflated view through bind, which throws when the child is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class AccountNumberBinding implements ViewBinding {
	public final LinearLayout rootView;

	public final NoPaddingTextView accountNumber;

	public AccountNumberBinding(LinearLayout rootView, NoPaddingTextView accountNumber) {
		this.rootView = rootView;
		this.accountNumber = accountNumber;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	/**
	 * Looks the child up by id; if it is not found, breaking out of the labeled block leads to a
	 * NullPointerException naming that id's resource. A root that is not a LinearLayout gives a
	 * ClassCastException.
	 */
	public static AccountNumberBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.accountNumber;
			NoPaddingTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
			if (accountNumber != null) {
				return new AccountNumberBinding((LinearLayout) rootView, accountNumber);
			}
			break missingId;
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
