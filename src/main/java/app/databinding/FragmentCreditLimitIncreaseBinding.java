/*
 * Holds the views of the credit-limit-increase layout: an action button group, two CheckBoxes, a
 * SwitchCompat and three ConstraintLayouts. inflate creates the tree and hands its root to bind.
 * bind resolves seven children by id in declared order and builds the binding only when every one
 * is found. rootView is public here, and the three option controls can also be read through
 * getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;

public final class FragmentCreditLimitIncreaseBinding implements ViewBinding {
	public final LinearLayout rootView;

	public final GeneralButtonGroupView btnGeneralAction;

	public final CheckBox cbIncreaseAuto;

	public final CheckBox cbPermission;

	public final SwitchCompat cbclDontIncrease;

	/**
	 * getAutomaticOption, getPermissionOption and getOffOption return the same objects as
	 * cbIncreaseAuto, cbPermission and cbclDontIncrease. The off option is a SwitchCompat, which
	 * shares the CompoundButton checked-state calls with the two CheckBoxes.
	 */
	public final CheckBox getAutomaticOption() {
		return cbIncreaseAuto;
	}

	public final CheckBox getPermissionOption() {
		return cbPermission;
	}

	public final SwitchCompat getOffOption() {
		return cbclDontIncrease;
	}

	public final ConstraintLayout clDontIncrease;

	public final ConstraintLayout clIncreaseAuto;

	public final ConstraintLayout clPermission;

	private FragmentCreditLimitIncreaseBinding(LinearLayout rootView, GeneralButtonGroupView btnGeneralAction,
			CheckBox cbIncreaseAuto, CheckBox cbPermission, SwitchCompat cbclDontIncrease,
			ConstraintLayout clDontIncrease, ConstraintLayout clIncreaseAuto, ConstraintLayout clPermission) {
		this.rootView = rootView;
		this.btnGeneralAction = btnGeneralAction;
		this.cbIncreaseAuto = cbIncreaseAuto;
		this.cbPermission = cbPermission;
		this.cbclDontIncrease = cbclDontIncrease;
		this.clDontIncrease = clDontIncrease;
		this.clIncreaseAuto = clIncreaseAuto;
		this.clPermission = clPermission;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static FragmentCreditLimitIncreaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so the returned view is the layout root; addView below then attaches
		// it when attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_credit_limit_increase, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentCreditLimitIncreaseBinding bind(View rootView) {
		int id;
		// The labelled block gives all seven lookups one failure exit, and id is left at the id
		// being tried. The message therefore names the first missing view in order, starting with
		// btnGeneralAction.
		missingId:
		{
			id = R.id.btnGeneralAction;
			GeneralButtonGroupView btnGeneralAction = ViewBindings.findChildViewById(rootView, id);
			if (btnGeneralAction == null) break missingId;
			id = R.id.cbIncreaseAuto;
			CheckBox cbIncreaseAuto = ViewBindings.findChildViewById(rootView, id);
			if (cbIncreaseAuto == null) break missingId;
			id = R.id.cbPermission;
			CheckBox cbPermission = ViewBindings.findChildViewById(rootView, id);
			if (cbPermission == null) break missingId;
			id = R.id.cbclDontIncrease;
			SwitchCompat cbclDontIncrease = ViewBindings.findChildViewById(rootView, id);
			if (cbclDontIncrease == null) break missingId;
			id = R.id.clDontIncrease;
			ConstraintLayout clDontIncrease = ViewBindings.findChildViewById(rootView, id);
			if (clDontIncrease == null) break missingId;
			id = R.id.clIncreaseAuto;
			ConstraintLayout clIncreaseAuto = ViewBindings.findChildViewById(rootView, id);
			if (clIncreaseAuto == null) break missingId;
			id = R.id.clPermission;
			ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
			if (clPermission == null) break missingId;
			// The root must be a LinearLayout for this cast to succeed.
			return new FragmentCreditLimitIncreaseBinding((LinearLayout) rootView, btnGeneralAction, cbIncreaseAuto,
					cbPermission, cbclDontIncrease, clDontIncrease, clIncreaseAuto, clPermission);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
