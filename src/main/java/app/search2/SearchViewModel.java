package app.search2;

import androidx.databinding.i_2;
import androidx.databinding.k_2;

import dispatchers.DispatcherProvider;

import model.CardItem;

import ui.view.StringFieldExtKt;

import viewmodel.coroutines.CommonViewModel;

import app.validation.AddressHouseInput;
import app.validation.AddressLinesValidator;
import app.validation.PostcodeValidator;
import app.validation.StreetValidator;
import app.validation.TownCityValidator;

/**
 * Holds the address form inputs, one validation result per check, and searchEnabled, which is true
 * only when all four stored results are valid.
 */
public final class SearchViewModel extends CommonViewModel {

    /**
     * The field names do not match the validators: nameLookup checks postcodes, cityLookup checks
     * streets and zipLookup checks towns or cities.
     */
    public final PostcodeValidator nameLookup;
    public final AddressLinesValidator searchClient;
    public final StreetValidator cityLookup;
    public final TownCityValidator zipLookup;

    public final k_2<CardItem> addressResult = new k_2<>();
    public final k_2<CardItem> cityResult = new k_2<>();
    public final k_2<CardItem> zipResult = new k_2<>();
    public final k_2<CardItem> nameResult = new k_2<>();

    public final k_2<String> searchQuery = new k_2<>();
    public final k_2<String> regionInput = new k_2<>();
    public final k_2<String> cityInput = new k_2<>();
    public final k_2<String> zipInput = new k_2<>();

    public final k_2<String> nameInput = new k_2<>();
    public final k_2<String> cityQuery = new k_2<>();

    public final k_2<String> refreshTrigger = new k_2<>();

    /**
     * Starts false, so search stays off until every check has passed at least once.
     */
    public final k_2<Boolean> searchEnabled = new k_2<>(Boolean.FALSE);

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
        // searchQuery, regionInput and cityQuery all feed the one combined address check, so each
        // of them re-runs onSearch.
        this.searchQuery.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                onSearch();
            }
        });
        this.regionInput.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                onSearch();
            }
        });
        this.cityQuery.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                onSearch();
            }
        });
        this.cityInput.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                onCityChanged();
            }
        });
        // refreshTrigger runs no validation; it only recomputes searchEnabled from the results
        // already stored.
        this.refreshTrigger.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                updateEnabled(SearchViewModel.this);
            }
        });
        this.zipInput.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                onZipChanged();
            }
        });
        this.nameInput.a(new i_2.a_2() {
            public final void d(int num, androidx.databinding.a_2 observable) {
                onPostcodeInput();
            }
        });
    }

    private void onSearch() {
        CardItem result = search();
        // An invalid result is stored as null, so updateEnabled treats it the same as a check that
        // has not run.
        if (!result.valid) result = null;
        addressResult.e(result);
        updateEnabled(this);
    }

    private void onPostcodeInput() {
        String value = nameInput.b;
        // A null input is validated as an empty string rather than skipped.
        CardItem result = nameLookup.validatePostcode(value == null ? "" : value);
        if (!result.valid) result = null;
        nameResult.e(result);
        updateEnabled(this);
    }

    private void onCityChanged() {
        String streetName = cityInput.b;
        CardItem result = cityLookup.validateStreet(streetName == null ? "" : streetName);
        if (!result.valid) result = null;
        cityResult.e(result);
        updateEnabled(this);
    }

    private void onZipChanged() {
        String value = zipInput.b;
        CardItem result = zipLookup.validateTownCity(value == null ? "" : value);
        if (!result.valid) result = null;
        zipResult.e(result);
        updateEnabled(this);
    }

    // Enabled only when every validation result is present and valid
    public static final void updateEnabled(SearchViewModel viewModel) {
        CardItem value_cityResult = viewModel.cityResult.b;
        boolean cityOk = value_cityResult != null && value_cityResult.valid;

        CardItem value_zipResult = viewModel.zipResult.b;
        boolean zipOk = value_zipResult != null && value_zipResult.valid;

        CardItem value_nameResult = viewModel.nameResult.b;
        boolean nameOk = value_nameResult != null && value_nameResult.valid;

        CardItem value_addressResult = viewModel.addressResult.b;
        boolean addressOk = value_addressResult != null && value_addressResult.valid;

        Boolean enable = (cityOk && zipOk && nameOk && addressOk);
        viewModel.searchEnabled.e(enable);
    }

    public final CardItem search() {
        // The fields go to AddressHouseInput in the order query, city, region; swapping them
        // changes which value each one is validated as.
        AddressHouseInput input = new AddressHouseInput(
            StringFieldExtKt.valueOrEmpty(searchQuery),
            StringFieldExtKt.valueOrEmpty(cityQuery),
            StringFieldExtKt.valueOrEmpty(regionInput)
        );
        return searchClient.validate(input);
    }

    /**
     * Resets every input to an empty string and every result to null; searchEnabled is not written
     * here.
     */
    public final void clear() {
        searchQuery.e("");
        cityQuery.e("");
        regionInput.e("");
        nameInput.e("");
        refreshTrigger.e("");
        cityInput.e("");
        zipInput.e("");
        addressResult.e(null);
        nameResult.e(null);
        cityResult.e(null);
        zipResult.e(null);
    }
}
