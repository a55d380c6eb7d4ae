/*
 * Binds the card details form two ways to a CardholderFormViewModel. Seven observables feed the
 * submit button, three text inputs and three error layouts, and three inverse listeners write
 * edited text back. Text and error pair up as follows: address with cardHolderInput and
 * cardHolderLayout, surname with cardNumberInput and cardNumberLayout, and firstName with
 * balanceInput and balanceLayout. Changes mark bits in pendingFlags and request a rebind;
 * executeBindings takes and clears them under the object lock and updates only matching views. Bit
 * 0x80 (new view model) and 0x100 (full refresh) are in every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.form.CardholderFormViewModel;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.IconTextInputLayout;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import validator.CardItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.view.ViewStyles;

public final class AddCardBinding extends CardDetailsFormBinding {

	/**
	 * Only tvAddCardTitle is listed, at slot 8 of the 9-slot array; the constructor reads slots 0
	 * to 7 and does not keep slot 8.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();

	public final CardNumberListener cardNumberListener = new CardNumberListener();
	public final CardExpiryListener cardExpiryListener = new CardExpiryListener();
	public final CardNameListener cardNameListener = new CardNameListener();
	/**
	 * All bits are set at creation; the constructor replaces them with 0x100.
	 */
	public long pendingFlags = -1;

	static {
		viewIds.put(R.id.tvAddCardTitle, 8);
	}

	public AddCardBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, mapBindings(bindingComponent, view, 9, null, viewIds));
	}

	// The view bindings are mapped once and shared by all the casts below.
	private AddCardBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view,
				(GeneralButtonGroupView) bindings[7],
				(TextInputEditTextWithUserInteraction) bindings[6],
				(TextInputEditTextWithUserInteraction) bindings[4],
				(TextInputEditTextWithUserInteraction) bindings[2],
				(NestedScrollView) bindings[0],
				(PaddingTextInputLayout) bindings[5],
				(IconTextInputLayout) bindings[3],
				(PaddingTextInputLayout) bindings[1]);
		// Tags are cleared on every bound view. Afterwards the root carries this binding under
		// R.id.dataBinding.
		buttonGroup.setTag(null);
		cardHolderInput.setTag(null);
		cardNumberInput.setTag(null);
		balanceInput.setTag(null);
		inputsScroll.setTag(null);
		cardHolderLayout.setTag(null);
		cardNumberLayout.setTag(null);
		balanceLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// 0x100 passes every mask, so the first pass reads all seven observables and attaches
			// the three text watchers.
			pendingFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// Copy and clear under the same lock, so bits set by a change that lands mid-pass wait
			// for the next pass.
			flags = pendingFlags;
			pendingFlags = 0;
		}
		String mAddressTextFieldBi = null;
		CardItem mFirstNameError2 = null;
		boolean mModelEnabledField = false;
		String mSurnameTextFieldBi2 = null;
		CardholderFormViewModel viewModel = this.viewModel;
		CardItem mSurnameError2 = null;
		String mFirstNameTextFieldBi = null;
		CardItem mAddressError2 = null;
		ObservableField<CardItem> mSurnameErrorField = null;
		ObservableField<String> mAddressTextField = null;
		ObservableField<CardItem> mFirstNameErrorField = null;
		ObservableField<String> mFirstNameTextField = null;
		ObservableField<CardItem> mAddressErrorField = null;
		ObservableBoolean mModelEnabledField2 = null;
		ObservableField<String> mSurnameTextField = null;

		// 0x1ff covers all nine bits. Slot n of updateRegistration pairs with bit 1<<n: 0
		// submitEnabled, 1 surnameError, 2 address, 3 firstNameError, 4 firstName, 5 addressError,
		// 6 surname. Example: an edit to surname sets 0x40, so only the 0x1c0 blocks run and only
		// cardNumberInput is refreshed.
		if ((0x1ffL & flags) != 0) {
			if ((flags & 0x181L) != 0) {
				mModelEnabledField2 = null;

				if (viewModel != null) {
					mModelEnabledField2 = viewModel.submitEnabled;
				}

				// Re-registers slot 0 on the current field. A null field from a null view model
				// clears the slot and leaves the button value false.
				updateRegistration(0, mModelEnabledField2);
				if (mModelEnabledField2 != null) {
					mModelEnabledField = mModelEnabledField2.get();
				}
			}

			if ((flags & 0x182L) != 0) {
				mSurnameErrorField = null;

				if (viewModel != null) {
					mSurnameErrorField = viewModel.surnameError;
				}

				updateRegistration(1, mSurnameErrorField);
				if (mSurnameErrorField != null) {
					mSurnameError2 = mSurnameErrorField.get();
				}
			}

			if ((flags & 0x184L) != 0) {
				mAddressTextField = null;

				if (viewModel != null) {
					mAddressTextField = viewModel.address;
				}

				updateRegistration(2, mAddressTextField);
				if (mAddressTextField != null) {
					mAddressTextFieldBi = mAddressTextField.get();
				}
			}

			if ((flags & 0x188L) != 0) {
				mFirstNameErrorField = null;

				if (viewModel != null) {
					mFirstNameErrorField = viewModel.firstNameError;
				}

				updateRegistration(3, mFirstNameErrorField);
				if (mFirstNameErrorField != null) {
					mFirstNameError2 = mFirstNameErrorField.get();
				}
			}

			if ((flags & 0x190L) != 0) {
				mFirstNameTextField = null;

				if (viewModel != null) {
					mFirstNameTextField = viewModel.firstName;
				}

				updateRegistration(4, mFirstNameTextField);
				if (mFirstNameTextField != null) {
					mFirstNameTextFieldBi = mFirstNameTextField.get();
				}
			}

			if ((flags & 0x1a0L) != 0) {
				mAddressErrorField = null;

				if (viewModel != null) {
					mAddressErrorField = viewModel.addressError;
				}

				updateRegistration(5, mAddressErrorField);
				if (mAddressErrorField != null) {
					mAddressError2 = mAddressErrorField.get();
				}
			}

			if ((flags & 0x1c0L) != 0) {
				mSurnameTextField = null;

				if (viewModel != null) {
					mSurnameTextField = viewModel.surname;
				}

				updateRegistration(6, mSurnameTextField);
				if (mSurnameTextField != null) {
					mSurnameTextFieldBi2 = mSurnameTextField.get();
				}
			}
		}
		if ((flags & 0x181L) != 0) {
			buttonGroup.setPrimaryEnabled(mModelEnabledField);
		}
		if ((0x184L & flags) != 0) {
			// setText leaves the view alone when its text already matches, which stops the echo
			// after CardNumberListener writes the same text into address.
			TextViewBindingAdapter.setText(this.cardHolderInput, mAddressTextFieldBi);
		}
		if ((0x100L & flags) != 0) {
			// Watchers go on only with 0x100, so a new view model keeps the listeners already
			// attached; each reads viewModel when it runs. The pairs are cardHolderInput to
			// CardNumberListener, cardNumberInput to CardExpiryListener and balanceInput to
			// CardNameListener.
			TextViewBindingAdapter.setTextWatcher(this.cardHolderInput, null, null, null, this.cardNumberListener);
			TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, null, this.cardExpiryListener);
			TextViewBindingAdapter.setTextWatcher(this.balanceInput, null, null, null, this.cardNameListener);
		}
		if ((0x1c0L & flags) != 0) {
			TextViewBindingAdapter.setText(this.cardNumberInput, mSurnameTextFieldBi2);
		}
		if ((flags & 0x190L) != 0) {
			TextViewBindingAdapter.setText(this.balanceInput, mFirstNameTextFieldBi);
		}
		if ((0x1a0L & flags) != 0) {
			// A null view model or field passes a null CardItem here.
			ViewStyles.showInputErrors(this.cardHolderLayout, mAddressError2, null);
		}
		if ((flags & 0x182L) != 0) {
			ViewStyles.showInputErrors(this.cardNumberLayout, mSurnameError2, null);
		}
		if ((flags & 0x188L) != 0) {
			ViewStyles.showInputErrors(this.balanceLayout, mFirstNameError2, null);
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
		boolean aux = false;
		// viewId is the slot given to updateRegistration, and each case sets bit 1<<viewId: case 1
		// (onChangeModelIcon) sets 2L for surnameError and case 5 (onChangeModelPlaceholder) sets
		// 0x20 for addressError. Only evaluatorId 0 marks a bit; any other returns false.
		switch (viewId) {
			case 0 :
				return onChangeModelEnabled(evaluatorId);
			case 1 :
				return onChangeModelIcon(evaluatorId);
			case 2 :
				return onChangeModelFirstText(evaluatorId);
			case 3 :
				return onChangeModelSubtitle(evaluatorId);
			case 4 :
				return onChangeModelSecondText(evaluatorId);
			case 5 :
				return onChangeModelPlaceholder(evaluatorId);
			case 6 :
				if (evaluatorId == 0) {
					synchronized (this) {
						pendingFlags |= 0x40L;
						aux = true;
					}
				}
				return aux;
			default :
				return false;
		}
	}

	@Override
	public final boolean setVariable(int viewId, Object evaluator) {
		boolean aux = true;

		// Only variable id 7 is taken. The value is cast to CardholderFormViewModel, so another
		// type throws ClassCastException, and other ids return false.
		if (7 == viewId) {
			viewModel = (CardholderFormViewModel) evaluator;

			synchronized (this) {
				// 0x80 is in every mask, so every observable is re-read and re-registered against
				// the new view model.
				pendingFlags |= 0x80L;
			}

			notifyPropertyChanged(7);
			requestRebind();
		} else {
			aux = false;
		}
		return aux;
	}

	/**
	 * Each onChangeModel method below sets its one bit only for fieldId 0 and reports whether it
	 * did.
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

	public final boolean onChangeModelPlaceholder(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 0x20L;
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeModelIcon(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 2L;
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeModelSecondText(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 0x10L;
			}
			return true;
		} else {
			return false;
		}
	}

	public final boolean onChangeModelSubtitle(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				pendingFlags |= 8L;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs from the watcher on cardHolderInput and stores its text in viewModel.address; nothing
	 * happens without a view model or field. The set returns through slot 2 and rebinds
	 * cardHolderInput.
	 */
	public class CardNumberListener implements InverseBindingListener {

		@Override
		public final void onChange() {
			String mAddressTextFieldBinding6 = TextViewBindingAdapter.getTextString(cardHolderInput);
			ObservableField<String> mAddressTextField = null;
			CardholderFormViewModel mViewModel = viewModel;

			if (mViewModel != null) {
				mAddressTextField = mViewModel.address;

				if (mAddressTextField != null) {
					mAddressTextField.set(mAddressTextFieldBinding6);
				}
			}
		}
	}

	/**
	 * Copies cardNumberInput text into surname, which comes back through slot 6.
	 */
	public class CardExpiryListener implements InverseBindingListener {

		@Override
		public final void onChange() {
			String mSurnameTextFieldBi = TextViewBindingAdapter.getTextString(cardNumberInput);
			ObservableField<String> mSurnameTextField = null;
			CardholderFormViewModel mViewModel = viewModel;

			if (mViewModel != null) {
				mSurnameTextField = mViewModel.surname;

				if (mSurnameTextField != null) {
					mSurnameTextField.set(mSurnameTextFieldBi);
				}
			}
		}
	}

	/**
	 * Copies balanceInput text into firstName, which comes back through slot 4.
	 */
	public class CardNameListener implements InverseBindingListener {

		@Override
		public final void onChange() {
			String mFirstNameTextFieldBi2 = TextViewBindingAdapter.getTextString(balanceInput);
			ObservableField<String> mFirstNameTextField = null;
			CardholderFormViewModel mViewModel = viewModel;

			if (mViewModel != null) {
				mFirstNameTextField = mViewModel.firstName;

				if (mFirstNameTextField != null) {
					mFirstNameTextField.set(mFirstNameTextFieldBi2);
				}
			}
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces all pending bits with 0x100, which alone selects every block in
			// executeBindings.
			pendingFlags = 0x100L;
		}
		requestRebind();
	}
}
