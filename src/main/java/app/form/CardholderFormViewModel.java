/*
 * Backs a three-field form. Each ObservableField<String> gets a change callback that runs its
 * validator, stores the result in the matching Error field only when it is valid and null
 * otherwise, then recomputes submitEnabled. refreshSubmitState reads all three stored results, so
 * a field that has never changed keeps its null entry and holds submit off.
 */
package app.form;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import dispatchers.DispatcherProvider;
import livedata.ChatStateLiveData;
import app.payment.CardDetails;
import app.validation.CardLastFourValidator;
import app.validation.CvvValidator;
import app.validation.ExpiryDateValidator;
import validator.CardItem;

import viewmodel.coroutines.CommonViewModel;

public final class CardholderFormViewModel extends CommonViewModel {
    /**
     * The first field is checked with validateCardLastFour, the second with validateExpiry and the
     * third with validateCvv.
     */
    public final CardLastFourValidator firstNameValidator;
    public final ExpiryDateValidator surnameValidator;
    public final CvvValidator addressValidator;
    public final ObservableField<String> firstName;
    public final ObservableField<String> surname;
    public final ObservableField<String> address;
    /**
     * Each of these holds the latest validator result only while it is valid; an invalid result is
     * replaced by null.
     */
    public final ObservableField<CardItem> firstNameError;
    public final ObservableField<CardItem> surnameError;
    public final ObservableField<CardItem> addressError;
    /**
     * Starts false, so submit stays off until all three fields have changed and passed.
     */
    public final ObservableBoolean submitEnabled;
    public final ChatStateLiveData<CardDetails> events;

    public CardholderFormViewModel(CardLastFourValidator firstNameValidator, ExpiryDateValidator surnameValidator, CvvValidator addressValidator, DispatcherProvider tracker) {
        super(tracker);
        this.firstNameValidator = firstNameValidator;
        this.surnameValidator = surnameValidator;
        this.addressValidator = addressValidator;
        this.submitEnabled = new ObservableBoolean(false);
        this.events = new ChatStateLiveData<>();
        final ObservableField<String> firstName = new ObservableField<String>();
        firstName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                String value = firstName.get();
                CardholderFormViewModel viewModel = CardholderFormViewModel.this;
                // A null text is validated as an empty string.
                CardItem result = viewModel.firstNameValidator.validateCardLastFour(value == null ? "" : value);
                // If the validator returns an invalid item, firstNameError becomes null and the
                // submit check fails on this field.
                CardItem kept = !result.isValid() ? null : result;
                viewModel.firstNameError.set(kept);
                // Runs after the set so that it reads the new value.
                CardholderFormViewModel.refreshSubmitState(viewModel);
            }
        });
        // firstNameError is assigned only after this registration; the callback reads it through
        // the outer instance when it fires, not when it is registered.
        this.firstName = firstName;
        this.firstNameError = new ObservableField<>();
        final ObservableField<String> surname = new ObservableField<String>();
        surname.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                String value = surname.get();
                CardholderFormViewModel viewModel = CardholderFormViewModel.this;
                CardItem result = viewModel.surnameValidator.validateExpiry(value == null ? "" : value);
                CardItem kept = !result.isValid() ? null : result;
                viewModel.surnameError.set(kept);
                CardholderFormViewModel.refreshSubmitState(viewModel);
            }
        });
        this.surname = surname;
        this.surnameError = new ObservableField<>();
        final ObservableField<String> address = new ObservableField<String>();
        address.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){

            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                String value = address.get();
                CardholderFormViewModel viewModel = CardholderFormViewModel.this;
                CardItem result = viewModel.addressValidator.validateCvv(value == null ? "" : value);
                CardItem kept = !result.isValid() ? null : result;
                viewModel.addressError.set(kept);
                CardholderFormViewModel.refreshSubmitState(viewModel);
            }
        });
        this.address = address;
        this.addressError = new ObservableField<>();
    }

    /**
     * These getters return the same fields that the callbacks write.
     */
    public final ObservableField<CardItem> getFirstNameValidation() { return firstNameError; }
    public final ObservableField<CardItem> getSurnameValidation() { return surnameError; }
    public final ObservableField<CardItem> getAddressValidation() { return addressError; }

    // Submit is enabled only when all three fields hold a valid result.
    public static final void refreshSubmitState(CardholderFormViewModel viewModel) {
        CardItem firstNameResult = viewModel.firstNameError.get();
        CardItem surnameResult;
        CardItem addressResult;
        boolean enabled;
        // The short-circuit stops at the first null or invalid entry, and the later fields are
        // read only when the earlier checks pass. Example: first name and surname valid, address
        // never typed, so addressError is null and enabled becomes false.
        if (firstNameResult != null && firstNameResult.isValid() && (surnameResult = viewModel.surnameError.get()) != null && surnameResult.isValid()
                && (addressResult = viewModel.addressError.get()) != null && addressResult.isValid()) {
            enabled = true;
        } else {
            enabled = false;
        }
        viewModel.submitEnabled.set(enabled);
    }
}
