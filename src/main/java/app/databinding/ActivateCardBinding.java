/*
 * Binds the card activation layout two ways to a CardActivationViewModel. Five observables drive
 * the button, both text fields and both error layouts: primaryEnabled, iconError, firstInputText,
 * inputError and secondInputText. Two inverse listeners copy user edits back into the two text
 * fields. Each change ORs one bit into pendingFlags and requests a rebind; executeBindings takes
 * and clears the bits under the object lock and refreshes only the views whose mask matches. Bit
 * 0x20 (new view model) and bit 0x40 (full refresh) are part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cardactivation.CardActivationViewModel;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.IconTextInputLayout;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import validator.CardItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.view.ViewStyles;

public final class ActivateCardBinding extends ActivateCardBaseBinding {

	/**
	 * Maps layout ids onto slots 6 to 10 of the 11-slot array that mapBindings fills; the
	 * constructor keeps slots 6 to 8, while slots 9 and 10 are filled but not kept.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	public final FirstInputListener firstInputListener = new FirstInputListener();
	public final SecondInputListener secondInputListener = new SecondInputListener();
	/**
	 * Starts with all bits set; the constructor replaces it with 64 (0x40) before the first
	 * rebind.
	 */
	public long pendingFlags = -1;

	static {
		viewIds.put(R.id.scrollView, 6);
		viewIds.put(R.id.tvActivateCardTitle, 7);
		viewIds.put(R.id.tvActivateCardSubtitle, 8);
		viewIds.put(R.id.llActivateAction, 9);
		viewIds.put(R.id.tvHint, 10);
	}

	public ActivateCardBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, mapBindings(bindingComponent, view, 11, null, viewIds));
	}

	// The view bindings are mapped once and shared by all the casts below.
	private ActivateCardBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view,
				(GeneralButtonGroupView) bindings[5],
				(TextInputEditTextWithUserInteraction) bindings[4],
				(TextInputEditTextWithUserInteraction) bindings[2],
				(ScrollView) bindings[6],
				(PaddingTextInputLayout) bindings[3],
				(IconTextInputLayout) bindings[1],
				(NoPaddingTextView) bindings[8],
				(NoPaddingTextView) bindings[7]);
		// Tags are cleared on the bound views, including the ConstraintLayout at index 0 that is
		// not kept. The root then carries this binding under R.id.dataBinding.
		primaryButton.setTag(null);
		firstInput.setTag(null);
		secondInput.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		inputLayout.setTag(null);
		iconInputLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// 0x40 alone passes every mask in executeBindings, so the first pass reads all five
			// observables and attaches both text watchers.
			pendingFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// The copy and the clear happen under one lock, so a change that lands while views are
			// being set marks fresh bits for the next pass rather than being lost.
			flags = pendingFlags;
			pendingFlags = 0;
		}
		String mFirstInputTextBinding3 = null;
		String mSecondInputTextBinding6 = null;
		CardActivationViewModel viewModel = this.viewModel;
		CardItem mIconError2 = null;
		ObservableField<String> mSecondInputText = null;
		CardItem mInputError2 = null;
		ObservableField<CardItem> mIconErrorField = null;
		ObservableField<CardItem> mInputErrorField = null;
		ObservableBoolean mPrimaryEnabledField = null;
		ObservableField<String> mFirstInputTextField = null;
		boolean mPrimaryEnabledField2 = false;

		// 0x7f covers all seven bits, and each mask below is one field bit plus 0x20 and 0x40.
		// Example: flags 0x04 from an edited firstInputText run only the 0x64 blocks, so only
		// firstInput gets new text.
		if ((0x7fL & flags) != 0) {
			if ((flags & 0x61L) != 0) {
				mPrimaryEnabledField = null;

				if (viewModel != null) {
					mPrimaryEnabledField = viewModel.primaryEnabled;
				}

				// updateRegistration points local slot 0 at this observable, replacing any earlier
				// one. A null field, as with a null viewModel, clears the slot and leaves the
				// value false.
				updateRegistration(0, mPrimaryEnabledField);
				if (mPrimaryEnabledField != null) {
					mPrimaryEnabledField2 = mPrimaryEnabledField.get();
				}
			}

			if ((flags & 0x62L) != 0) {
				mIconErrorField = null;

				if (viewModel != null) {
					mIconErrorField = viewModel.iconError;
				}

				updateRegistration(1, mIconErrorField);
				if (mIconErrorField != null) {
					mIconError2 = mIconErrorField.get();
				}
			}

			if ((flags & 0x64L) != 0) {
				mFirstInputTextField = null;

				if (viewModel != null) {
					mFirstInputTextField = viewModel.firstInputText;
				}

				updateRegistration(2, mFirstInputTextField);
				if (mFirstInputTextField != null) {
					mFirstInputTextBinding3 = mFirstInputTextField.get();
				}
			}

			if ((flags & 0x68L) != 0) {
				mInputErrorField = null;

				if (viewModel != null) {
					mInputErrorField = viewModel.inputError;
				}

				updateRegistration(3, mInputErrorField);
				if (mInputErrorField != null) {
					mInputError2 = mInputErrorField.get();
				}
			}

			if ((flags & 0x70L) != 0) {
				mSecondInputText = null;

				if (viewModel != null) {
					mSecondInputText = viewModel.secondInputText;
				}

				updateRegistration(4, mSecondInputText);
				if (mSecondInputText != null) {
					mSecondInputTextBinding6 = mSecondInputText.get();
				}
			}
		}
		if ((flags & 0x61L) != 0) {
			primaryButton.setPrimaryEnabled(mPrimaryEnabledField2);
		}
		if ((0x64L & flags) != 0) {
			// TextViewBindingAdapter.setText leaves the view alone when its text already matches,
			// which ends the round trip started when FirstInputListener writes that same text into
			// firstInputText.
			TextViewBindingAdapter.setText(this.firstInput, mFirstInputTextBinding3);
		}
		if ((flags & 0x40L) != 0) {
			// Watchers are attached only on a full refresh (0x40); a new view model alone keeps
			// the same listeners, which read viewModel each time they run.
			TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstInputListener);
			TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputListener);
		}
		if ((0x70L & flags) != 0) {
			TextViewBindingAdapter.setText(this.secondInput, mSecondInputTextBinding6);
		}
		if ((0x68L & flags) != 0) {
			ViewStyles.showInputErrors(this.inputLayout, mInputError2, null);
		}
		if ((flags & 0x62L) != 0) {
			ViewStyles.showInputErrors(this.iconInputLayout, mIconError2, null);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected final boolean onFieldChange(int viewId, Object evaluator, int evaluatorId) {
		boolean aux = true;
		// viewId is the slot given to updateRegistration, and each case sets the bit
		// executeBindings reads for that slot: case 1 sets 2L for iconError and case 3 sets 8L for
		// inputError. Only evaluatorId 0 counts; other ids return false and change nothing.
		switch (viewId) {
			case 0 :
				return onChangeModelEnabled(evaluatorId);
			case 1 :
				return onChangeModelSubtitle(evaluatorId);
			case 2 :
				return onChangeModelFirstText(evaluatorId);
			case 3 :
				return onChangeModelIcon(evaluatorId);
			case 4 :
				if (evaluatorId == 0) {
					synchronized (this) {
						pendingFlags |= 0x10L;
					}
				} else {
					aux = false;
				}
				return aux;
			default :
				return false;
		}
	}

	@Override
	public final boolean setVariable(int viewId, Object evaluator) {
		boolean aux = true;

		// Only variable id 7 is accepted. The cast throws ClassCastException for any other type,
		// and other ids return false without touching state.
		if (7 == viewId) {
			viewModel = (CardActivationViewModel) evaluator;

			synchronized (this) {
				// 0x20 is in every mask, so the next pass re-reads and re-registers all five
				// observables against the new view model.
				pendingFlags |= 0x20L;
			}

			notifyPropertyChanged(7);
			requestRebind();
		} else {
			aux = false;
		}
		return aux;
	}

	/**
	 * Bit 1 pairs with slot 0 (primaryEnabled). onChangeModelSubtitle, onChangeModelFirstText and
	 * onChangeModelIcon follow the same pattern with bits 2, 4 and 8.
	 */
	public final boolean onChangeModelEnabled(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeModelFirstText(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 4L;
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeModelIcon(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 8L;
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeModelSubtitle(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 2L;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs from the text watcher on firstInput and writes its current text into
	 * viewModel.firstInputText; without a view model or field the edit is dropped. The set comes
	 * back through slot 2 and rebinds firstInput.
	 */
	public class FirstInputListener implements InverseBindingListener {

		@Override
		public final void onChange() {
			String mFirstInputTextBinding4 = TextViewBindingAdapter.getTextString(firstInput);
			ObservableField<String> mFirstInputText = null;
			CardActivationViewModel mViewModel = viewModel;

			if (mViewModel != null) {
				mFirstInputText = mViewModel.firstInputText;

				if (mFirstInputText != null) {
					mFirstInputText.set(mFirstInputTextBinding4);
				}
			}
		}
	}

	/**
	 * Same as FirstInputListener for secondInput and secondInputText, whose change returns through
	 * slot 4.
	 */
	public class SecondInputListener implements InverseBindingListener {

		@Override
		public final void onChange() {
			String mSecondInputTextBinding7 = TextViewBindingAdapter.getTextString(secondInput);
			ObservableField<String> mSecondInputText = null;
			CardActivationViewModel mViewModel = viewModel;

			if (mViewModel != null) {
				mSecondInputText = mViewModel.secondInputText;

				if (mSecondInputText != null) {
					mSecondInputText.set(mSecondInputTextBinding7);
				}
			}
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Overwrites the flags rather than ORing them, since 0x40 alone already selects every
			// block in executeBindings.
			pendingFlags = 64L;
		}
		requestRebind();
	}
}
