/*
 * Binds a map address layout: a map card, a map fragment container and a NoPaddingTextView for the
 * current address. Each of the two constructors records in layoutType which root class it
 * received, so getRoot can cast rootView back to that class. bind takes the LinearLayout path and
 * throws, naming the id, when any of flMap, map or tvCurrentAddress is absent.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import androidx.viewbinding.ViewBindings;

public final class MapAddressBinding implements ViewBinding {
	public final View mapCard;

	public final View mapContainer;

	public final NoPaddingTextView addressText;

	public final ViewGroup rootView;

	// 0: LinearLayout root, 1: ConstraintLayout root
	public final int layoutType;

	/**
	 * Sets layoutType 1; here the third argument becomes addressText and the fourth, noPadding, is
	 * stored as mapContainer.
	 */
	public MapAddressBinding(ConstraintLayout rootView, View mapCard,
			NoPaddingTextView addressText, NoPaddingTextView noPadding) {
		this.layoutType = 1;
		this.rootView = rootView;
		this.mapCard = mapCard;
		this.addressText = addressText;
		this.mapContainer = noPadding;
	}

	public static MapAddressBinding bind(View view) {
		int id;
		missingId:
		{
			// id is updated before each lookup, so after any failed check it names the view that
			// was not found.
			id = R.id.flMap;
			MaterialCardView mapCard = ViewBindings.findChildViewById(view, id);
			if (mapCard != null) {
				id = R.id.map;
				FragmentContainerView mapContainer = ViewBindings.findChildViewById(view, id);
				if (mapContainer != null) {
					id = R.id.tvCurrentAddress;
					NoPaddingTextView addressText = ViewBindings.findChildViewById(view, id);
					if (addressText != null) {
						// The argument types match the LinearLayout constructor, so every binding
						// made by bind has layoutType 0.
						return new MapAddressBinding((LinearLayout) view, mapCard, mapContainer, addressText);
					}
					break missingId;
				}
				break missingId;
			}
			break missingId;
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public View getRoot() {

		// layoutType 0 returns the root as a LinearLayout; any other value takes the
		// ConstraintLayout cast.
		switch (this.layoutType) {
			case 0: {
				return (LinearLayout)rootView;
			}
			default: {
				return (ConstraintLayout)rootView;
			}
		}
	}

	/**
	 * Sets layoutType 0, the value that bind's bindings carry and that getRoot uses to pick the
	 * LinearLayout cast.
	 */
	public MapAddressBinding(LinearLayout rootView, MaterialCardView mapCard,
			FragmentContainerView mapContainer, NoPaddingTextView addressText) {
		this.layoutType = 0;
		this.rootView = rootView;
		this.mapCard = mapCard;
		this.mapContainer = mapContainer;
		this.addressText = addressText;
	}
}
