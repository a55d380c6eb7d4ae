/*
 * Binds an already inflated banner pager view and exposes its tab strip and ViewPager2 under two
 * names each. There is no inflate here, so callers inflate the layout themselves and pass its root
 * to bind. bind finds both children and throws, naming the first one absent, if either is missing.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import jaja.asda.co.uk.R;

public final class BannerPagerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TabLayout tlPager;

	@NonNull
	public final ViewPager2 vpCardBannerPager;

	/**
	 * tabLayout and viewPager are assigned the same objects as tlPager and vpCardBannerPager, so
	 * either name reaches the same view.
	 */
	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * Public, so a caller that already holds the views can build the binding without going through
	 * bind.
	 */
	public BannerPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlPager, @NonNull ViewPager2 vpCardBannerPager) {
		this.rootView = rootView;
		this.tlPager = tlPager;
		this.vpCardBannerPager = vpCardBannerPager;
		this.tabLayout = tlPager;
		this.viewPager = vpCardBannerPager;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BannerPagerBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// If tlPager is missing the method stops here, and id names tlPager in the exception.
			id = R.id.tlPager;
			TabLayout tlPager = ViewBindings.findChildViewById(rootView, id);
			if (tlPager == null) {
				break missingId;
			}

			id = R.id.vpCardBannerPager;
			ViewPager2 vpCardBannerPager = ViewBindings.findChildViewById(rootView, id);
			if (vpCardBannerPager == null) {
				break missingId;
			}

			return new BannerPagerBinding((ConstraintLayout) rootView, tlPager, vpCardBannerPager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
