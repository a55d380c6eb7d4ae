/*
 * Validates the house part of a manually entered address, held in an AddressHouseInput, and
 * returns a CardItem with a hint or error string.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class AddressLinesValidator implements Validator<AddressHouseInput> {
    public final Context context;

    public AddressLinesValidator(Context context) {
        this.context = context;
    }

    // At least one of flat, building number or building name must be filled in.
    @Override
    public final CardItem validate(AddressHouseInput addressHouseInput) {
        // Fields are tested in the order flat, number, name, and testing stops at the first
        // non-empty one. When all three are empty the error text is returned. Each getter reached
        // must return a non-null string.
        return addressHouseInput.getFlat().length() > 0 || addressHouseInput.getBuildingNumber().length() > 0 || addressHouseInput.getBuildingName().length() > 0 ? new CardItem(true, this.context.getString(R.string.update_address_manually_building_name_hint)) : new CardItem(false, this.context.getString(R.string.update_address_manually_house_number_name_hint_error));
    }
}
