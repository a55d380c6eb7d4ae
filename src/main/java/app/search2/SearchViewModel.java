/*
 * Keeps an address form's text inputs in step with validation results and one enable flag. The
 * constructor registers a change callback on each observable input. Each callback runs one
 * validator on the current text, stores the result in a matching result field (null when invalid),
 * then calls updateEnabled. The three search inputs share one callback, which validates them
 * together as an AddressHouseInput. searchEnabled turns true only once all four result fields hold
 * valid items.
 */
package app.search2;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import dispatchers.DispatcherProvider;

import validator.CardItem;

import ui.view.StringFieldExtKt;

import viewmodel.coroutines.CommonViewModel;

import app.validation.AddressHouseInput;
import app.validation.AddressLinesValidator;
import app.validation.PostcodeValidator;
import app.validation.StreetValidator;
import app.validation.TownCityValidator;

public final class SearchViewModel extends CommonViewModel {

    /**
     * Validators pair with inputs by code, not by name: nameLookup checks nameInput as a postcode,
     * cityLookup checks cityInput as a street, zipLookup checks zipInput as a town or city, and
     * searchClient checks the three search inputs together.
     */
    public final PostcodeValidator nameLookup;
    public final AddressLinesValidator searchClient;
    public final StreetValidator cityLookup;
    public final TownCityValidator zipLookup;

    /**
     * Each result field holds either a valid item or null, since the handlers replace invalid
     * results with null before storing them.
     */
    public final ObservableField<CardItem> addressResult = new ObservableField<>();
    public final ObservableField<CardItem> cityResult = new ObservableField<>();
    public final ObservableField<CardItem> zipResult = new ObservableField<>();
    public final ObservableField<CardItem> nameResult = new ObservableField<>();

    /**
     * searchQuery, regionInput and cityQuery feed one combined search, so a change to any of them
     * re-runs the whole search.
     */
    public final ObservableField<String> searchQuery = new ObservableField<>();
    public final ObservableField<String> regionInput = new ObservableField<>();
    public final ObservableField<String> cityInput = new ObservableField<>();
    public final ObservableField<String> zipInput = new ObservableField<>();

    public final ObservableField<String> nameInput = new ObservableField<>();
    public final ObservableField<String> cityQuery = new ObservableField<>();

    /**
     * Its value is never read; any change just re-evaluates searchEnabled.
     */
    public final ObservableField<String> refreshTrigger = new ObservableField<>();

    /**
     * Starts false, and within this class only updateEnabled writes it.
     */
    public final ObservableField<Boolean> searchEnabled = new ObservableField<>(Boolean.FALSE);

    public SearchViewModel(
            final PostcodeValidator postcodeValidator,
            final AddressLinesValidator addressLinesValidator,
            final StreetValidator streetValidator,
            final TownCityValidator townCityValidator,
            final DispatcherProvider analyticsTracker
    ) {
        super(analyticsTracker);
        this.nameLookup = postcodeValidator;
        this.searchClient = addressLinesValidator;
        this.cityLookup = streetValidator;
        this.zipLookup = townCityValidator;
        // Registering in the constructor means every later set on these fields re-validates,
        // including the sets done by clear.
        this.searchQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                onSearch();
            }
        });
        this.regionInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                onSearch();
            }
        });
        this.cityQuery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                onSearch();
            }
        });
        this.cityInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                onCityChanged();
            }
        });
        this.refreshTrigger.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                updateEnabled(SearchViewModel.this);
            }
        });
        this.zipInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                onZipChanged();
            }
        });
        this.nameInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable observable, int num) {
                onPostcodeInput();
            }
        });
    }

    private void onSearch() {
        CardItem result = search();
        // Storing null instead of an invalid item keeps the "valid or absent" rule that
        // updateEnabled relies on.
        if (!result.isValid()) result = null;
        addressResult.set(result);
        updateEnabled(this);
    }

    private void onPostcodeInput() {
        String value = nameInput.get();
        // A null input is validated as an empty string rather than passed on as null.
        CardItem result = nameLookup.validatePostcode(value == null ? "" : value);
        if (!result.isValid()) result = null;
        nameResult.set(result);
        updateEnabled(this);
    }

    private void onCityChanged() {
        String streetName = cityInput.get();
        CardItem result = cityLookup.validateStreet(streetName == null ? "" : streetName);
        if (!result.isValid()) result = null;
        cityResult.set(result);
        updateEnabled(this);
    }

    private void onZipChanged() {
        String value = zipInput.get();
        CardItem result = zipLookup.validateTownCity(value == null ? "" : value);
        if (!result.isValid()) result = null;
        zipResult.set(result);
        updateEnabled(this);
    }

    // Enabled only when every validation result is present and valid
    public static final void updateEnabled(SearchViewModel viewModel) {
        CardItem value_cityResult = viewModel.cityResult.get();
        boolean cityOk = value_cityResult != null && value_cityResult.isValid();

        CardItem value_zipResult = viewModel.zipResult.get();
        boolean zipOk = value_zipResult != null && value_zipResult.isValid();

        CardItem value_nameResult = viewModel.nameResult.get();
        boolean nameOk = value_nameResult != null && value_nameResult.isValid();

        CardItem value_addressResult = viewModel.addressResult.get();
        boolean addressOk = value_addressResult != null && value_addressResult.isValid();

        Boolean enable = (cityOk && zipOk && nameOk && addressOk);
        // Rechecking isValid still matters because the result fields are public and could be set
        // to invalid items from outside the handlers.
        viewModel.searchEnabled.set(enable);
    }

    public final ObservableField<CardItem> getSearchResult() { return addressResult; }
    public final ObservableField<CardItem> getAddressLineValidation() { return cityResult; }
    /**
     * Runs the street validator on cityInput without storing the result in cityResult or touching
     * searchEnabled.
     */
    public final CardItem validateAddressLine() { return cityLookup.validateStreet(StringFieldExtKt.getValueOrEmpty(cityInput)); }
    public final TownCityValidator getTownValidator() { return zipLookup; }
    public final ObservableField<String> getTown() { return zipInput; }
    public final ObservableField<CardItem> getTownValidation() { return zipResult; }
    public final PostcodeValidator getPostcodeValidator() { return nameLookup; }
    public final ObservableField<String> getPostcode() { return nameInput; }
    public final ObservableField<CardItem> getPostcodeValidation() { return nameResult; }

    /**
     * clear() called from Kotlin: kotlinc 2.2.21 fails on a call to a method named clear of a
     * ViewModel subclass (it clashes with ViewModel's package-private clear()).
     */
    public final void resetForm() {
        clear();
    }

    /**
     * Arguments go in the order searchQuery, cityQuery, regionInput, which differs from the order
     * the fields are declared.
     */
    public final CardItem search() {
        AddressHouseInput input = new AddressHouseInput(
            StringFieldExtKt.getValueOrEmpty(searchQuery),
            StringFieldExtKt.getValueOrEmpty(cityQuery),
            StringFieldExtKt.getValueOrEmpty(regionInput)
        );
        return searchClient.validate(input);
    }

    /**
     * Setting the watched inputs to "" may fire their callbacks, which validate the empty text and
     * update searchEnabled. The results are nulled last, so they end up empty whatever the
     * validators return for "".
     */
    public final void clear() {
        searchQuery.set("");
        cityQuery.set("");
        regionInput.set("");
        nameInput.set("");
        refreshTrigger.set("");
        cityInput.set("");
        zipInput.set("");
        addressResult.set(null);
        nameResult.set(null);
        cityResult.set(null);
        zipResult.set(null);
    }
}
