package app.form;

import androidx.databinding.i_2;
import androidx.databinding.j_2;
import androidx.databinding.k_2;

import dispatchers.DispatcherProvider;
import livedata.ChatStateLiveData;
import app.payment.CardDetails;
import app.validation.CardLastFourValidator;
import app.validation.CvvValidator;
import app.validation.ExpiryDateValidator;
import app.validation.result.ValidationResult;

import viewmodel.coroutines.CommonViewModel;

/**
 * Three text fields, each revalidated on change; submitEnabled tracks whether all three currently
 * hold a valid result.
 */
public final class CardholderFormViewModel extends CommonViewModel {
    public final CardLastFourValidator firstNameValidator;
    public final ExpiryDateValidator surnameValidator;
    public final CvvValidator addressValidator;
    public final k_2<String> firstName;
    public final k_2<String> surname;
    public final k_2<String> address;
    public final k_2<ValidationResult> firstNameError;
    public final k_2<ValidationResult> surnameError;
    public final k_2<ValidationResult> addressError;
    public final j_2 submitEnabled;
    public final ChatStateLiveData<CardDetails> events;

    public CardholderFormViewModel(CardLastFourValidator firstNameValidator, ExpiryDateValidator surnameValidator, CvvValidator addressValidator, DispatcherProvider tracker) {
        super(tracker);
        this.firstNameValidator = firstNameValidator;
        this.surnameValidator = surnameValidator;
        this.addressValidator = addressValidator;
        // Submit starts disabled and stays so until every field has been changed to a valid value.
        this.submitEnabled = new j_2(false);
        this.events = new ChatStateLiveData<>();
        final k_2<String> firstName = new k_2<String>();
        // The callback reads firstNameError through the view model, so that field must be assigned
        // before any change fires; it is set just below.
        firstName.a(new i_2.a_2(){

            @Override
            public final void d(int propertyId, androidx.databinding.a_2 sender) {
                String value = firstName.b;
                CardholderFormViewModel viewModel = CardholderFormViewModel.this;
                // A null field value is validated as an empty string, so the validator never
                // receives null.
                ValidationResult result = viewModel.firstNameValidator.validateCardLastFour(value == null ? "" : value);
                // An invalid result is stored as null, which refreshSubmitState treats the same as
                // an unset field.
                ValidationResult kept = !result.valid ? null : result;
                viewModel.firstNameError.e(kept);
                // Recomputed on every change, so one field turning invalid disables submit
                // immediately.
                CardholderFormViewModel.refreshSubmitState(viewModel);
            }
        });
        this.firstName = firstName;
        this.firstNameError = new k_2<>();
        final k_2<String> surname = new k_2<String>();
        surname.a(new i_2.a_2(){

            @Override
            public final void d(int propertyId, androidx.databinding.a_2 sender) {
                String value = surname.b;
                CardholderFormViewModel viewModel = CardholderFormViewModel.this;
                ValidationResult result = viewModel.surnameValidator.validateExpiry(value == null ? "" : value);
                ValidationResult kept = !result.valid ? null : result;
                viewModel.surnameError.e(kept);
                CardholderFormViewModel.refreshSubmitState(viewModel);
            }
        });
        this.surname = surname;
        this.surnameError = new k_2<>();
        final k_2<String> address = new k_2<String>();
        address.a(new i_2.a_2(){

            @Override
            public final void d(int propertyId, androidx.databinding.a_2 sender) {
                String value = address.b;
                CardholderFormViewModel viewModel = CardholderFormViewModel.this;
                ValidationResult result = viewModel.addressValidator.validateCvv(value == null ? "" : value);
                ValidationResult kept = !result.valid ? null : result;
                viewModel.addressError.e(kept);
                CardholderFormViewModel.refreshSubmitState(viewModel);
            }
        });
        this.address = address;
        this.addressError = new k_2<>();
    }

    // Submit is enabled only when all three fields hold a valid result.
    public static final void refreshSubmitState(CardholderFormViewModel viewModel) {
        ValidationResult firstNameResult = viewModel.firstNameError.b;
        ValidationResult surnameResult;
        ValidationResult addressResult;
        boolean enabled;
        // Checks short-circuit left to right; a null or invalid result stops the later fields from
        // being read.
        if (firstNameResult != null && firstNameResult.valid && (surnameResult = viewModel.surnameError.b) != null && surnameResult.valid
                && (addressResult = viewModel.addressError.b) != null && addressResult.valid) {
            enabled = true;
        } else {
            enabled = false;
        }
        viewModel.submitEnabled.e(enabled);
    }
}
