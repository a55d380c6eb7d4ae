/*
 * Keeps an address form's views and a SearchViewModel in step in both directions. Each of twelve
 * observable view-model fields owns one bit of dirtyFlags, from 0x1 to 0x800. onFieldChange sets
 * the changed field's bit, setVariable sets 0x1000, and the constructor and invalidateAll set
 * 0x2000; each of these is followed by a rebind request. executeBindings then takes and clears the
 * flags under the lock, re-reads only the flagged fields, and pushes text, button state and error
 * state to the views. Going the other way, seven InverseBindingListener fields copy each input's
 * text back into a view-model field, which marks that field dirty in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import validator.CardItem;
import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.PaddingTextInputLayout;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;
import app.search2.SearchViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.view.ViewStyles;

public final class AddressFormBindingImpl extends AddressFormBindingBase {

	/**
	 * Maps the layout's tilCounty id to slot 15, so mapBindings finds that view by its id. Slot 15
	 * is never passed to the base constructor.
	 */
	public static final SparseIntArray viewIdsByKey = new SparseIntArray();
	static {
		viewIdsByKey.put(R.id.tilCounty, 15);
	}

	// One bit per observable of the view model; 0x1000 marks the view model itself, 0x2000 the first bind
	public long dirtyFlags = -1L;

	/**
	 * Inflation entry point: mapBindings fills 16 slots from the root view, with slot 0 holding
	 * the root ConstraintLayout, and hands them to the private constructor.
	 */
	public AddressFormBindingImpl(View rootView, DataBindingComponent component) {
		this(rootView, component, mapBindings(component, rootView, 16, null, viewIdsByKey));
	}

	private AddressFormBindingImpl(View rootView, DataBindingComponent component, Object[] boundObjects) {
		// Slot numbers follow the layout, not the field order. For example, slot 14 is
		// primaryButton, slot 2 is postcodeInput and slot 1 is townLayout. If the layout's binding
		// order changes, these indices must change with it.
		super(component, rootView,
			(GeneralButtonGroupView) boundObjects[14],
			(TextInputEditTextWithUserInteraction) boundObjects[4],
			(TextInputEditTextWithUserInteraction) boundObjects[6],
			(TextInputEditTextWithUserInteraction) boundObjects[9],
			(TextInputEditTextWithUserInteraction) boundObjects[11],
			(TextInputEditTextWithUserInteraction) boundObjects[2],
			(TextInputEditTextWithUserInteraction) boundObjects[13],
			(TextInputEditTextWithUserInteraction) boundObjects[8],
			(PaddingTextInputLayout) boundObjects[5],
			(PaddingTextInputLayout) boundObjects[10],
			(PaddingTextInputLayout) boundObjects[1],
			(PaddingTextInputLayout) boundObjects[3],
			(PaddingTextInputLayout) boundObjects[12],
			(PaddingTextInputLayout) boundObjects[7]);
		// Clears the tags mapBindings used to locate each bound view.
		this.primaryButton.setTag(null);
		this.addressLine1Input.setTag(null);
		this.addressLine2Input.setTag(null);
		this.townInput.setTag(null);
		this.countyInput.setTag(null);
		this.postcodeInput.setTag(null);
		this.phoneInput.setTag(null);
		this.emailInput.setTag(null);
		((ConstraintLayout) boundObjects[0]).setTag(null);
		this.addressLine1Layout.setTag(null);
		this.addressLine2Layout.setTag(null);
		this.townLayout.setTag(null);
		this.countyLayout.setTag(null);
		this.postcodeLayout.setTag(null);
		this.phoneLayout.setTag(null);
		// Lets the library look up this binding from the root view.
		rootView.setTag(R.id.dataBinding, this);
		// Only 0x2000 is set here, yet the first pass still re-reads all twelve fields and
		// attaches the text watchers, because every field test also checks that bit.
		synchronized(this) {
			this.dirtyFlags = 0x2000L;
		}
		requestRebind();
	}

	/**
	 * Copies addressLine1Input's text into cityQuery; if the view model or field is null, the edit
	 * is dropped. The set marks slot 0 dirty, and the next pass writes the same text back, which
	 * the library's setText skips because the text already matches.
	 */
	public final InverseBindingListener line1Watcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(addressLine1Input);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.cityQuery;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	/**
	 * Copies addressLine2Input's text into regionInput (slot 7, bit 0x80).
	 */
	public final InverseBindingListener line2Watcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(addressLine2Input);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.regionInput;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	/**
	 * Copies townInput's text into refreshTrigger (slot 5, bit 0x20).
	 */
	public final InverseBindingListener townWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(townInput);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.refreshTrigger;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	/**
	 * Copies countyInput's text into zipInput (slot 10, bit 0x400).
	 */
	public final InverseBindingListener countyWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(countyInput);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.zipInput;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	/**
	 * Copies postcodeInput's text into searchQuery (slot 8, bit 0x100).
	 */
	public final InverseBindingListener postcodeWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(postcodeInput);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.searchQuery;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	/**
	 * Copies phoneInput's text into nameInput (slot 6, bit 0x40).
	 */
	public final InverseBindingListener phoneWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(phoneInput);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.nameInput;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	/**
	 * Copies emailInput's text into cityInput (slot 9, bit 0x200).
	 */
	public final InverseBindingListener emailWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String inputText = TextViewBindingAdapter.getTextString(emailInput);
			SearchViewModel viewModel = mViewModel;
			if (viewModel != null) {
				ObservableField<String> data = viewModel.cityInput;
				if (data != null) {
					data.set(inputText);
				}
			}
		}
	};

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared together under the lock. A change that arrives while the
		// views are being written then sets a fresh bit for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Read once, so every block in this pass uses the same view model.
		SearchViewModel viewModel = mViewModel;
		ObservableField viewModelCityQuery = null;
		String viewModelCityQueryGet = null;
		ObservableField viewModelNameResult = null;
		CardItem viewModelNameResultGet = null;
		ObservableField viewModelCityResult = null;
		CardItem viewModelCityResultGet = null;
		ObservableField viewModelAddressResult = null;
		CardItem viewModelAddressResultGet = null;
		ObservableField viewModelSearchEnabled = null;
		boolean viewModelSearchEnabledGet = false;
		ObservableField viewModelRefreshTrigger = null;
		String viewModelRefreshTriggerGet = null;
		ObservableField viewModelNameInput = null;
		String viewModelNameInputGet = null;
		ObservableField viewModelRegionInput = null;
		String viewModelRegionInputGet = null;
		ObservableField viewModelSearchQuery = null;
		String viewModelSearchQueryGet = null;
		ObservableField viewModelCityInput = null;
		String viewModelCityInputGet = null;
		ObservableField viewModelZipInput = null;
		String viewModelZipInputGet = null;
		ObservableField viewModelZipResult = null;
		CardItem viewModelZipResultGet = null;

		// Each block tests its own bit together with 0x1000 and 0x2000. A new view model or a full
		// invalidate therefore reloads every field, while one field change reloads only that
		// field. Example: cityQuery changes, so dirtyFlags is 0x1, and only the 0x3001 block and
		// the addressLine1Input setText run.
		if ((0x3fffL & dirtyFlags) != 0) {
			if ((dirtyFlags & 0x3001L) != 0) {
				if (viewModel != null) {
					viewModelCityQuery = viewModel.cityQuery;
				}
				// Registering even a null field drops the listener on whatever slot 0 observed
				// before, so fields of a replaced view model stop causing rebinds.
				updateRegistration(0, viewModelCityQuery);

				if (viewModelCityQuery != null) {
					viewModelCityQueryGet = (String) viewModelCityQuery.get();
				}
			}
			if ((dirtyFlags & 0x3002L) != 0) {
				if (viewModel != null) {
					viewModelNameResult = viewModel.nameResult;
				}
				updateRegistration(1, viewModelNameResult);

				if (viewModelNameResult != null) {
					viewModelNameResultGet = (CardItem) viewModelNameResult.get();
				}
			}
			if ((dirtyFlags & 0x3004L) != 0) {
				if (viewModel != null) {
					viewModelCityResult = viewModel.cityResult;
				}
				updateRegistration(2, viewModelCityResult);

				if (viewModelCityResult != null) {
					viewModelCityResultGet = (CardItem) viewModelCityResult.get();
				}
			}
			if ((dirtyFlags & 0x3008L) != 0) {
				if (viewModel != null) {
					viewModelAddressResult = viewModel.addressResult;
				}
				updateRegistration(3, viewModelAddressResult);

				if (viewModelAddressResult != null) {
					viewModelAddressResultGet = (CardItem) viewModelAddressResult.get();
				}
			}
			if ((dirtyFlags & 0x3010L) != 0) {
				if (viewModel != null) {
					viewModelSearchEnabled = viewModel.searchEnabled;
				}
				updateRegistration(4, viewModelSearchEnabled);

				// safeUnbox turns a null Boolean, from a missing view model or field, into false,
				// which disables the primary button.
				viewModelSearchEnabledGet = ViewDataBinding.safeUnbox(viewModelSearchEnabled != null ? (Boolean) viewModelSearchEnabled.get() : null);
			}
			if ((dirtyFlags & 0x3020L) != 0) {
				if (viewModel != null) {
					viewModelRefreshTrigger = viewModel.refreshTrigger;
				}
				updateRegistration(5, viewModelRefreshTrigger);

				if (viewModelRefreshTrigger != null) {
					viewModelRefreshTriggerGet = (String) viewModelRefreshTrigger.get();
				}
			}
			if ((dirtyFlags & 0x3040L) != 0) {
				if (viewModel != null) {
					viewModelNameInput = viewModel.nameInput;
				}
				updateRegistration(6, viewModelNameInput);

				if (viewModelNameInput != null) {
					viewModelNameInputGet = (String) viewModelNameInput.get();
				}
			}
			if ((dirtyFlags & 0x3080L) != 0) {
				if (viewModel != null) {
					viewModelRegionInput = viewModel.regionInput;
				}
				updateRegistration(7, viewModelRegionInput);

				if (viewModelRegionInput != null) {
					viewModelRegionInputGet = (String) viewModelRegionInput.get();
				}
			}
			if ((dirtyFlags & 0x3100L) != 0) {
				if (viewModel != null) {
					viewModelSearchQuery = viewModel.searchQuery;
				}
				updateRegistration(8, viewModelSearchQuery);

				if (viewModelSearchQuery != null) {
					viewModelSearchQueryGet = (String) viewModelSearchQuery.get();
				}
			}
			if ((dirtyFlags & 0x3200L) != 0) {
				if (viewModel != null) {
					viewModelCityInput = viewModel.cityInput;
				}
				updateRegistration(9, viewModelCityInput);

				if (viewModelCityInput != null) {
					viewModelCityInputGet = (String) viewModelCityInput.get();
				}
			}
			if ((dirtyFlags & 0x3400L) != 0) {
				if (viewModel != null) {
					viewModelZipInput = viewModel.zipInput;
				}
				updateRegistration(10, viewModelZipInput);

				if (viewModelZipInput != null) {
					viewModelZipInputGet = (String) viewModelZipInput.get();
				}
			}
			if ((dirtyFlags & 0x3800L) != 0) {
				if (viewModel != null) {
					viewModelZipResult = viewModel.zipResult;
				}
				updateRegistration(11, viewModelZipResult);

				if (viewModelZipResult != null) {
					viewModelZipResultGet = (CardItem) viewModelZipResult.get();
				}
			}
		}

		// Views are written only for bits that were set. A value left null because the view model
		// is null clears that input's text.
		if ((dirtyFlags & 0x3010L) != 0) {
			this.primaryButton.setPrimaryEnabled(viewModelSearchEnabledGet);
		}
		if ((dirtyFlags & 0x3001L) != 0) {
			TextViewBindingAdapter.setText(this.addressLine1Input, viewModelCityQueryGet);
		}
		// Bit 0x2000 is set only by the constructor and invalidateAll, so the watchers are
		// attached then and not on each field change.
		if ((dirtyFlags & 0x2000L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.addressLine1Input, null, null, null, line1Watcher);
			TextViewBindingAdapter.setTextWatcher(this.addressLine2Input, null, null, null, line2Watcher);
			TextViewBindingAdapter.setTextWatcher(this.townInput, null, null, null, townWatcher);
			TextViewBindingAdapter.setTextWatcher(this.countyInput, null, null, null, countyWatcher);
			TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, postcodeWatcher);
			TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
		}
		if ((dirtyFlags & 0x3080L) != 0) {
			TextViewBindingAdapter.setText(this.addressLine2Input, viewModelRegionInputGet);
		}
		if ((dirtyFlags & 0x3020L) != 0) {
			TextViewBindingAdapter.setText(this.townInput, viewModelRefreshTriggerGet);
		}
		if ((dirtyFlags & 0x3400L) != 0) {
			TextViewBindingAdapter.setText(this.countyInput, viewModelZipInputGet);
		}
		if ((dirtyFlags & 0x3100L) != 0) {
			TextViewBindingAdapter.setText(this.postcodeInput, viewModelSearchQueryGet);
		}
		if ((dirtyFlags & 0x3040L) != 0) {
			TextViewBindingAdapter.setText(this.phoneInput, viewModelNameInputGet);
		}
		if ((dirtyFlags & 0x3200L) != 0) {
			TextViewBindingAdapter.setText(this.emailInput, viewModelCityInputGet);
		}
		// zipResult alone drives the error state of three layouts, with true passed only for
		// addressLine1Layout. The other three result fields each drive one layout and pass null.
		if ((dirtyFlags & 0x3800L) != 0) {
			ViewStyles.showInputErrors(this.addressLine1Layout, viewModelZipResultGet, true);
			ViewStyles.showInputErrors(this.townLayout, viewModelZipResultGet, false);
			ViewStyles.showInputErrors(this.countyLayout, viewModelZipResultGet, false);
		}
		if ((dirtyFlags & 0x3004L) != 0) {
			ViewStyles.showInputErrors(this.addressLine2Layout, viewModelCityResultGet, null);
		}
		if ((dirtyFlags & 0x3002L) != 0) {
			ViewStyles.showInputErrors(this.postcodeLayout, viewModelNameResultGet, null);
		}
		if ((dirtyFlags & 0x3008L) != 0) {
			ViewStyles.showInputErrors(this.phoneLayout, viewModelAddressResultGet, null);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0 : {
				ObservableField data = (ObservableField) object;
				return onChangeLine1Input(fieldId);
			}
			case 1 : {
				ObservableField data = (ObservableField) object;
				return onChangeLine2Input(fieldId);
			}
			case 2 : {
				ObservableField data = (ObservableField) object;
				return onChangePostcodeInput(fieldId);
			}
			case 3 : {
				ObservableField data = (ObservableField) object;
				return onChangePostcodeLayout(fieldId);
			}
			case 4 : {
				ObservableField data = (ObservableField) object;
				return onChangeCountyInput(fieldId);
			}
			case 5 : {
				ObservableField data = (ObservableField) object;
				return onChangeEmailLayout(fieldId);
			}
			case 6 : {
				ObservableField data = (ObservableField) object;
				return onChangePhoneLayout(fieldId);
			}
			case 7 : {
				ObservableField data = (ObservableField) object;
				return onChangeTownInput(fieldId);
			}
			case 8 : {
				ObservableField data = (ObservableField) object;
				return onChangeEmailInput(fieldId);
			}
			case 9 : {
				ObservableField data = (ObservableField) object;
				return onChangeCountyLayout(fieldId);
			}
			case 10 : {
				ObservableField data = (ObservableField) object;
				return onChangeAddressLayout(fieldId);
			}
			case 11 : {
				ObservableField data = (ObservableField) object;
				boolean changed = false;
				// ObservableField.set reports a change with field id 0, so only that id marks the
				// field dirty here and in the helpers below.
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x800L;
						changed = true;
					}
				}
				return changed;
			}
		}
		return false;
	}

	/**
	 * Each helper sets one bit under the lock. The bit it sets depends on the slot that calls it
	 * in onFieldChange, not on the helper's name.
	 */
	public final boolean onChangeLine1Input(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeLine2Input(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangePostcodeInput(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangePostcodeLayout(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeCountyInput(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeEmailLayout(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangePhoneLayout(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x40L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeTownInput(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x80L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeEmailInput(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x100L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeCountyLayout(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x200L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeAddressLayout(int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x400L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (7 == variableId) {
			mViewModel = (SearchViewModel) variable;
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			notifyPropertyChanged(7);
			requestRebind();
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2000L;
		}
		requestRebind();
	}
}
