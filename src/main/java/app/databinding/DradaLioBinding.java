/*
 * Binds the statement history layout with no variables and no observables. It maps six view slots,
 * wraps slot 1 in CloseIconBinding and marks itself on the root. Its pending state is a single bit
 * (2L) that executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.timeline.TimelineSectionsTabLayout;

public final class DradaLioBinding extends DradaLioBaseBinding {

	/**
	 * Fills slots 1 to 5 of the 6-slot array; slot 3 (divider) is filled but never kept.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	public long pendingFlags = -1;

	static {
		viewIds.put(R.id.goGreen, 1);
		viewIds.put(R.id.tlTabs, 2);
		viewIds.put(R.id.divider, 3);
		viewIds.put(R.id.tvNoStatements, 4);
		viewIds.put(R.id.vpDradaLio, 5);
	}

	public DradaLioBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, mapBindings(bindingComponent, view, 6, null, viewIds));
	}

	// The view bindings are mapped once and shared by all the casts below.
	private DradaLioBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		// Slot 1 goes through CloseIconBinding.bind only when present; otherwise toolbarBinding is
		// null.
		super(bindingComponent, view,
				(ConstraintLayout) bindings[0],
				bindings[1] != null ?
						CloseIconBinding.bind((View) bindings[1]) : null,
				(TimelineSectionsTabLayout) bindings[2],
				(NoPaddingTextView) bindings[4],
				(ViewPager2) bindings[5]);
		root.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			pendingFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		// Nothing is bound to expressions, so a pass just clears the flags and leaves the views
		// untouched.
		synchronized (this) {
			pendingFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected final boolean onFieldChange(int viewId, Object evaluator, int evaluatorId) {
		return false;
	}

	@Override
	public final boolean setVariable(int viewId, Object evaluator) {
		// Takes no variables: every id returns false and nothing changes.
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			pendingFlags = 2L;
		}
		requestRebind();
	}
}
