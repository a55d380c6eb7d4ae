/*
 * Stores the statement history views that DradaLioBinding casts out of its mapped array, each set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.timeline.TimelineSectionsTabLayout;

/**
 * Views of the statement history screen. The 0 passed up matches DradaLioBinding, which
 * observes no fields.
 */
public abstract class DradaLioBaseBinding extends ViewDataBinding {

	/**
	 * DradaLioBinding fills this from slot 0 and then clears its tag.
	 */
	public final ConstraintLayout root;
	/**
	 * A nested binding rather than a view; DradaLioBinding passes null when slot 1 of its array is
	 * empty.
	 */
	public final CloseIconBinding toolbarBinding;
	public final TimelineSectionsTabLayout timelineTabs;
	public final NoPaddingTextView tvNoStatements;
	public final ViewPager2 vpDradaLio;

	public DradaLioBaseBinding(Object bindingComponent, View view,
			ConstraintLayout root,
			CloseIconBinding toolbarBinding,
			TimelineSectionsTabLayout timelineTabs,
			NoPaddingTextView tvNoStatements, ViewPager2 vpDradaLio) {
		super(bindingComponent, view, 0);
		this.root = root;
		this.toolbarBinding = toolbarBinding;
		this.timelineTabs = timelineTabs;
		this.tvNoStatements = tvNoStatements;
		this.vpDradaLio = vpDradaLio;
	}
}
