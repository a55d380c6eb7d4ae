/*
 * Gives typed access to the eight views of the virtual_card_front layout, whose root is a
 * MaterialCardView. inflate creates the layout and passes its root to bind. bind looks up each
 * required ID in order and constructs the binding only when all are present. Any absent view ends
 * in an exception that names its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import jaja.asda.co.uk.R;

/**
 * getRoot satisfies ViewBinding but returns the MaterialCardView type, so callers need no cast for
 * card methods.
 */
public final class VirtualCardFrontBinding implements ViewBinding {
	@NonNull
	private final MaterialCardView rootView;

	@NonNull
	public final ImageView ivFrontBackground;

	@NonNull
	public final ImageView ivCreditFront;

	@NonNull
	public final ImageView ivVisaFront;

	@NonNull
	public final TextView tvCardHolderFront;

	@NonNull
	public final LinearLayout llCardNumberFront;

	@NonNull
	public final TextView tvCardDigits4Front;

	@NonNull
	public final LinearLayout llExpirationInfoFront;

	@NonNull
	public final LinearLayout llCVVInfoFront;

	/**
	 * This constructor is reachable only from bind, whose argument order matches these parameters
	 * one for one.
	 */
	private VirtualCardFrontBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivFrontBackground, @NonNull ImageView ivCreditFront, @NonNull ImageView ivVisaFront, @NonNull TextView tvCardHolderFront, @NonNull LinearLayout llCardNumberFront, @NonNull TextView tvCardDigits4Front, @NonNull LinearLayout llExpirationInfoFront, @NonNull LinearLayout llCVVInfoFront) {
		this.rootView = rootView;
		this.ivFrontBackground = ivFrontBackground;
		this.ivCreditFront = ivCreditFront;
		this.ivVisaFront = ivVisaFront;
		this.tvCardHolderFront = tvCardHolderFront;
		this.llCardNumberFront = llCardNumberFront;
		this.tvCardDigits4Front = tvCardDigits4Front;
		this.llExpirationInfoFront = llExpirationInfoFront;
		this.llCVVInfoFront = llCVVInfoFront;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static VirtualCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent leaves the root without LayoutParams built from its own layout attributes
		// until a container adds it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VirtualCardFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so that the card root, not parent, is returned for bind.
		// attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.virtual_card_front, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VirtualCardFrontBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before each lookup. When a break leaves this block, id names the first
		// view that was not found.
		missingId: {
			id = R.id.ivFrontBackground;
			ImageView ivFrontBackground = ViewBindings.findChildViewById(rootView, id);
			if (ivFrontBackground == null) {
				break missingId;
			}

			id = R.id.ivCreditFront;
			ImageView ivCreditFront = ViewBindings.findChildViewById(rootView, id);
			if (ivCreditFront == null) {
				break missingId;
			}

			id = R.id.ivVisaFront;
			ImageView ivVisaFront = ViewBindings.findChildViewById(rootView, id);
			if (ivVisaFront == null) {
				break missingId;
			}

			id = R.id.tvCardHolderFront;
			TextView tvCardHolderFront = ViewBindings.findChildViewById(rootView, id);
			if (tvCardHolderFront == null) {
				break missingId;
			}

			id = R.id.llCardNumberFront;
			LinearLayout llCardNumberFront = ViewBindings.findChildViewById(rootView, id);
			if (llCardNumberFront == null) {
				break missingId;
			}

			id = R.id.tvCardDigits4Front;
			TextView tvCardDigits4Front = ViewBindings.findChildViewById(rootView, id);
			if (tvCardDigits4Front == null) {
				break missingId;
			}

			id = R.id.llExpirationInfoFront;
			LinearLayout llExpirationInfoFront = ViewBindings.findChildViewById(rootView, id);
			if (llExpirationInfoFront == null) {
				break missingId;
			}

			id = R.id.llCVVInfoFront;
			LinearLayout llCVVInfoFront = ViewBindings.findChildViewById(rootView, id);
			if (llCVVInfoFront == null) {
				break missingId;
			}

			// The cast to MaterialCardView runs after every lookup, so a root of another type
			// throws ClassCastException here.
			return new VirtualCardFrontBinding((MaterialCardView) rootView, ivFrontBackground, ivCreditFront, ivVisaFront, tvCardHolderFront, llCardNumberFront, tvCardDigits4Front, llExpirationInfoFront, llCVVInfoFront);
		}
		// For a layout lacking tvCardDigits4Front, the message ends in :id/tvCardDigits4Front, the
		// full name that getResourceName returns.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
