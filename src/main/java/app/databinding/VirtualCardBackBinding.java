/*
 * Gives typed access to the fifteen views of the virtual_card_back layout, whose root is a
 * MaterialCardView. inflate creates the layout and hands its root to bind, and bind can also wrap
 * a view inflated elsewhere. bind checks each required ID in turn and builds the binding only when
 * every one is found. As a result, each public field is set once and is never null afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Because the class implements ViewBinding, code that only knows that interface can still reach
 * the card through getRoot.
 */
public final class VirtualCardBackBinding implements ViewBinding {
	/**
	 * getRoot returns this as MaterialCardView, narrowing the View that ViewBinding declares, so
	 * callers can use card methods without casting.
	 */
	@NonNull
	private final MaterialCardView rootView;

	@NonNull
	public final ImageView ivBackBackground;

	@NonNull
	public final ImageView ivCreditBack;

	@NonNull
	public final ImageView ivVisaBack;

	/**
	 * The container and the four tvCardDigits views are each found by their own ID, not by
	 * position inside the container. Reordering them in the layout therefore does not change which
	 * field holds which view.
	 */
	@NonNull
	public final LinearLayout llCardNumber;

	@NonNull
	public final TextView tvCardDigits1;

	@NonNull
	public final TextView tvCardDigits2;

	@NonNull
	public final TextView tvCardDigits3;

	@NonNull
	public final TextView tvCardDigits4;

	@NonNull
	public final TextView tvCardHolderBack;

	@NonNull
	public final LinearLayout llExpirationInfo;

	@NonNull
	public final TextView tvCardExpiration;

	@NonNull
	public final LinearLayout llCVVInfo;

	@NonNull
	public final TextView tvCardCVV;

	@NonNull
	public final FrameLayout copiedMessageOverlay;

	@NonNull
	public final TextView tvCopiedMessage;

	/**
	 * The parameter order follows the order of the arguments in bind's final call. A new view has
	 * to be added to the fields, this constructor and bind together.
	 */
	private VirtualCardBackBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivBackBackground, @NonNull ImageView ivCreditBack, @NonNull ImageView ivVisaBack, @NonNull LinearLayout llCardNumber, @NonNull TextView tvCardDigits1, @NonNull TextView tvCardDigits2, @NonNull TextView tvCardDigits3, @NonNull TextView tvCardDigits4, @NonNull TextView tvCardHolderBack, @NonNull LinearLayout llExpirationInfo, @NonNull TextView tvCardExpiration, @NonNull LinearLayout llCVVInfo, @NonNull TextView tvCardCVV, @NonNull FrameLayout copiedMessageOverlay, @NonNull TextView tvCopiedMessage) {
		this.rootView = rootView;
		this.ivBackBackground = ivBackBackground;
		this.ivCreditBack = ivCreditBack;
		this.ivVisaBack = ivVisaBack;
		this.llCardNumber = llCardNumber;
		this.tvCardDigits1 = tvCardDigits1;
		this.tvCardDigits2 = tvCardDigits2;
		this.tvCardDigits3 = tvCardDigits3;
		this.tvCardDigits4 = tvCardDigits4;
		this.tvCardHolderBack = tvCardHolderBack;
		this.llExpirationInfo = llExpirationInfo;
		this.tvCardExpiration = tvCardExpiration;
		this.llCVVInfo = llCVVInfo;
		this.tvCardCVV = tvCardCVV;
		this.copiedMessageOverlay = copiedMessageOverlay;
		this.tvCopiedMessage = tvCopiedMessage;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static VirtualCardBackBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VirtualCardBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated unattached so that the card root comes back rather than parent.
		// When attachToParent is true, parent must not be null.
		View root = inflater.inflate(R.layout.virtual_card_back, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VirtualCardBackBinding bind(@NonNull View rootView) {
		int id;
		// Each step stores the ID before looking it up. A null result breaks out with id still
		// naming the missing view, and the remaining lookups are skipped.
		missingId: {
			id = R.id.ivBackBackground;
			ImageView ivBackBackground = ViewBindings.findChildViewById(rootView, id);
			if (ivBackBackground == null) {
				break missingId;
			}

			id = R.id.ivCreditBack;
			ImageView ivCreditBack = ViewBindings.findChildViewById(rootView, id);
			if (ivCreditBack == null) {
				break missingId;
			}

			id = R.id.ivVisaBack;
			ImageView ivVisaBack = ViewBindings.findChildViewById(rootView, id);
			if (ivVisaBack == null) {
				break missingId;
			}

			id = R.id.llCardNumber;
			LinearLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
			if (llCardNumber == null) {
				break missingId;
			}

			id = R.id.tvCardDigits1;
			TextView tvCardDigits1 = ViewBindings.findChildViewById(rootView, id);
			if (tvCardDigits1 == null) {
				break missingId;
			}

			id = R.id.tvCardDigits2;
			TextView tvCardDigits2 = ViewBindings.findChildViewById(rootView, id);
			if (tvCardDigits2 == null) {
				break missingId;
			}

			id = R.id.tvCardDigits3;
			TextView tvCardDigits3 = ViewBindings.findChildViewById(rootView, id);
			if (tvCardDigits3 == null) {
				break missingId;
			}

			id = R.id.tvCardDigits4;
			TextView tvCardDigits4 = ViewBindings.findChildViewById(rootView, id);
			if (tvCardDigits4 == null) {
				break missingId;
			}

			id = R.id.tvCardHolderBack;
			TextView tvCardHolderBack = ViewBindings.findChildViewById(rootView, id);
			if (tvCardHolderBack == null) {
				break missingId;
			}

			id = R.id.llExpirationInfo;
			LinearLayout llExpirationInfo = ViewBindings.findChildViewById(rootView, id);
			if (llExpirationInfo == null) {
				break missingId;
			}

			id = R.id.tvCardExpiration;
			TextView tvCardExpiration = ViewBindings.findChildViewById(rootView, id);
			if (tvCardExpiration == null) {
				break missingId;
			}

			id = R.id.llCVVInfo;
			LinearLayout llCVVInfo = ViewBindings.findChildViewById(rootView, id);
			if (llCVVInfo == null) {
				break missingId;
			}

			id = R.id.tvCardCVV;
			TextView tvCardCVV = ViewBindings.findChildViewById(rootView, id);
			if (tvCardCVV == null) {
				break missingId;
			}

			id = R.id.copiedMessageOverlay;
			FrameLayout copiedMessageOverlay = ViewBindings.findChildViewById(rootView, id);
			if (copiedMessageOverlay == null) {
				break missingId;
			}

			id = R.id.tvCopiedMessage;
			TextView tvCopiedMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvCopiedMessage == null) {
				break missingId;
			}

			// The MaterialCardView cast happens last. A root of another type throws
			// ClassCastException even when every child was found.
			return new VirtualCardBackBinding((MaterialCardView) rootView, ivBackBackground, ivCreditBack, ivVisaBack, llCardNumber, tvCardDigits1, tvCardDigits2, tvCardDigits3, tvCardDigits4, tvCardHolderBack, llExpirationInfo, tvCardExpiration, llCVVInfo, tvCardCVV, copiedMessageOverlay, tvCopiedMessage);
		}
		// Example: a layout without tvCardCVV gives a message ending in :id/tvCardCVV. A layout
		// missing both tvCardDigits3 and tvCardCVV reports only tvCardDigits3, because the lookups
		// stop at the first miss.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
