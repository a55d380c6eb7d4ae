/*
 * Data binding for a card details form that shows validation errors for cardholder name, card
 * number and amount, each read from a LiveData of CardItem on a BalanceTransferAddValueViewModel.
 * dirtyFlags records what changed: bits 0x1, 0x2 and 0x4 for the three LiveData values, 0x8 for a
 * new view model and 0x10 for a full refresh. setVariable and the change callbacks set bits and
 * request a rebind; executeBindings then takes the flags, re-reads only the affected LiveData and
 * passes each result to ViewStyles.showInputErrors on its layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.balance.BalanceTransferAddValueViewModel;
import validator.CardItem;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton;
import jaja.co.uk.presentation.common.widgets.input.CurrencyTextInputEditText;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import ui.view.ViewStyles;

public final class CardDetailsBindingImpl extends CurrencyFormBindingBase {
	/**
	 * Maps layout view ids to slots in the array that mapBindings fills; slots 0 to 3 hold the
	 * root and three PaddingTextInputLayouts found by tag.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
		viewIds.put(R.id.svInputsForm, 4);
		viewIds.put(R.id.etCardHolder, 5);
		viewIds.put(R.id.etCardNumber, 6);
		viewIds.put(R.id.etBalanceAmount, 7);
		viewIds.put(R.id.btnRemoveCard, 8);
		viewIds.put(R.id.btnGeneralAction, 9);
	}

	public long dirtyFlags;

	public CardDetailsBindingImpl(View rootView, DataBindingComponent bindings) {
		// 10 is the array size: the four tagged views plus the six ids in viewIds.
		this(bindings, rootView, ViewDataBinding.mapBindings(bindings, rootView, 10, null, viewIds));
	}

	// Views are mapped once and handed on to the base constructor
	private CardDetailsBindingImpl(DataBindingComponent bindings, View rootView, Object[] views) {
		super(bindings, rootView, (GeneralButtonGroupView) views[9],
				(GeneralLinkButton) views[8],
				(CurrencyTextInputEditText) views[7],
				(TextInputEditTextWithUserInteraction) views[5],
				(TextInputEditTextWithUserInteraction) views[6],
				(PaddingTextInputLayout) views[3],
				(PaddingTextInputLayout) views[1],
				(PaddingTextInputLayout) views[2]);
		// Flags start fully set while views are wired, then drop to the single refresh bit 16
		// before the first rebind request; the tags used to find the root and layouts are cleared
		// once the views are held.
		dirtyFlags = -1L;
		((ConstraintLayout) views[0]).setTag(null);
		firstLayout.setTag(null);
		secondLayout.setTag(null);
		thirdLayout.setTag(null);
		// Stores this binding on the root view under the dataBinding tag, so it can be looked up
		// from that view.
		rootView.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// 16 is 0x10, which falls inside every mask tested in executeBindings, so the first
			// pass reads all three LiveData values and sets all three layouts.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized(this) {
			// Copying and clearing under the lock means bits set while this pass runs survive for
			// the next pass instead of being lost.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		BalanceTransferAddValueViewModel vm = this.mViewModel;

		CardItem firstResult;
		CardItem secondResult;
		CardItem thirdResult;

		LiveData<CardItem> firstLiveData;
		LiveData<CardItem> secondLiveData;
		LiveData<CardItem> thirdLiveData;
		if((0x1f & flags) == 0) {
			firstResult = null;
			secondResult = null;
			thirdResult = null;
		} else {
			// 0x19 is the cardholder bit 0x1 plus the model bit 0x8 and the refresh bit 0x10; for
			// example, flags of 0x2 fail this test, so only the card number LiveData is read.
			if((flags & 0x19) != 0) {
				firstLiveData = vm != null ? vm.getCardHolderResultLiveData() : null;
				// Registration in slot 0 routes later value changes to onFieldChange with
				// localFieldId 0; with no view model the LiveData is null and the slot gets no
				// observer.
				this.updateLiveDataRegistration(0, firstLiveData);
				if(firstLiveData != null) {
					firstResult = (CardItem) firstLiveData.getValue();
				} else {
					firstResult = null;
				}
			} else firstResult = null;
			if((flags & 0x1a) != 0) {
				secondLiveData = vm != null ? vm.getCardNumberResultLiveData() : null;
				this.updateLiveDataRegistration(1, secondLiveData);
				if(secondLiveData != null) {
					secondResult = (CardItem) secondLiveData.getValue();
				} else {
					secondResult = null;
				}
			} else secondResult = null;
			if((flags & 0x1c) != 0) {
				thirdLiveData = vm != null ? vm.getAmountResultLiveData() : null;
				this.updateLiveDataRegistration(2, thirdLiveData);
				if(thirdLiveData != null) {
					thirdResult = (CardItem) thirdLiveData.getValue();
				} else {
					thirdResult = null;
				}
			} else thirdResult = null;
		}
		// Results are not applied in slot order: the amount result goes to firstLayout, the
		// cardholder result to secondLayout and the card number result to thirdLayout.
		if((0x1c & flags) != 0) {
			ViewStyles.showInputErrors(this.firstLayout, thirdResult, null);
		}
		if((flags & 0x19) != 0) {
			ViewStyles.showInputErrors(this.secondLayout, firstResult, null);
		}
		if((flags & 0x1a) != 0) {
			ViewStyles.showInputErrors(this.thirdLayout, secondResult, null);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration; only fieldId 0 sets that
		// slot's bit and returns true, and any other slot or field returns false without a rebind.
		switch(localFieldId) {
			case 0: {
				return onChangeFirstLiveData(fieldId);
			}
			case 1: {
				return onChangeSecondLiveData(fieldId);
			}
			case 2: {
				boolean changed;
				if(fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x4L;
					}
					changed = true;
				} else {
					changed = false;
				}
				return changed;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int fieldId, Object obj) {
		boolean isVar;
		// 7 is the id of the view model variable; it sets bit 0x8, which every LiveData mask
		// includes, so all three LiveData are re-read and re-registered against the new model.
		if(7 == fieldId) {
			mViewModel = (BalanceTransferAddValueViewModel) obj;
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			notifyPropertyChanged(7);
			requestRebind();
			isVar = true;
		} else {
			isVar = false;
		}
		return isVar;
	}

	public final boolean onChangeFirstLiveData(int fieldId) {
		boolean changed;
		if(fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			changed = true;
		} else {
			changed = false;
		}
		return changed;
	}

	public final boolean onChangeSecondLiveData(int fieldId) {
		boolean changed;
		if(fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			changed = true;
		} else {
			changed = false;
		}
		return changed;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Resets to the refresh bit alone, matching construction, so every layout is set again
			// on the next pass.
			dirtyFlags = 16L;
		}
		requestRebind();
	}
}
