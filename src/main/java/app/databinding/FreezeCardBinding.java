/*
 * Binds the freeze_card layout, whose root is a FrameLayout, to five typed, final fields. Two of
 * the fields, cardFront and cardBack, are nested bindings built from included layouts; the others
 * are a FrameLayout container, a LottieAnimationView and an ImageView. inflate builds the tree and
 * delegates to bind. bind resolves each id in order and either builds the holder or throws, naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import jaja.asda.co.uk.R;

public final class FreezeCardBinding implements ViewBinding {
	/**
	 * getRoot returns this as a FrameLayout; bind casts the supplied root, so the layout's top
	 * element must be a FrameLayout.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout cardContainer;

	/**
	 * Built by VirtualCardFrontBinding.bind on the view found under R.id.cardFront, so the front
	 * card's children are resolved along with this binding.
	 */
	@NonNull
	public final VirtualCardFrontBinding cardFront;

	@NonNull
	public final VirtualCardBackBinding cardBack;

	@NonNull
	public final LottieAnimationView lvFreeze;

	@NonNull
	public final ImageView ivFreezeLastFrame;

	private FreezeCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardContainer, @NonNull VirtualCardFrontBinding cardFront, @NonNull VirtualCardBackBinding cardBack, @NonNull LottieAnimationView lvFreeze, @NonNull ImageView ivFreezeLastFrame) {
		this.rootView = rootView;
		this.cardContainer = cardContainer;
		this.cardFront = cardFront;
		this.cardBack = cardBack;
		this.lvFreeze = lvFreeze;
		this.ivFreezeLastFrame = ivFreezeLastFrame;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FreezeCardBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses a null parent and no attachment, so the caller places the root into a container
		// later.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FreezeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot false keeps control of attachment here; a true attachToParent with a null
		// parent throws at addView.
		View root = inflater.inflate(R.layout.freeze_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FreezeCardBinding bind(@NonNull View rootView) {
		int id;
		// Labeled block: any missing view breaks out with id still set to that view's id, and full
		// success returns from inside the block.
		missingId: {
			id = R.id.cardContainer;
			FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
			if (cardContainer == null) {
				break missingId;
			}

			id = R.id.cardFront;
			View cardFrontView = ViewBindings.findChildViewById(rootView, id);
			if (cardFrontView == null) {
				break missingId;
			}
			// May throw first, for a missing id inside the included front-card layout, before
			// cardBack is looked up.
			VirtualCardFrontBinding cardFront = VirtualCardFrontBinding.bind(cardFrontView);

			id = R.id.cardBack;
			View cardBackView = ViewBindings.findChildViewById(rootView, id);
			if (cardBackView == null) {
				break missingId;
			}
			VirtualCardBackBinding cardBack = VirtualCardBackBinding.bind(cardBackView);

			id = R.id.lvFreeze;
			LottieAnimationView lvFreeze = ViewBindings.findChildViewById(rootView, id);
			if (lvFreeze == null) {
				break missingId;
			}

			id = R.id.ivFreezeLastFrame;
			ImageView ivFreezeLastFrame = ViewBindings.findChildViewById(rootView, id);
			if (ivFreezeLastFrame == null) {
				break missingId;
			}

			// Only reached when the container, both nested bindings, the animation view and the
			// image were all found.
			return new FreezeCardBinding((FrameLayout) rootView, cardContainer, cardFront, cardBack, lvFreeze, ivFreezeLastFrame);
		}
		// Resolves the id to its resource name for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
