/*
 * Splits a card expiry string into a month and a two-digit year and compares the end of that month
 * with the current date. It returns a CardItem with a specific error or the shared valid item.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import kotlin.text.StringsKt;
import validator.CardItem;
import validator.Validator;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ExpiryDateValidator implements Validator<String> {
    public final Context context;

    public ExpiryDateValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateExpiry(str);
    }

    // Expects "MM/YY"; the card counts as valid until the last day of its expiry month.
    public final CardItem validateExpiry(String expiry) {
        List parts;
        String str;
        String str2;
        if (StringsKt.isBlank(expiry)) {
            return new CardItem(false, this.context.getString(R.string.add_card_error_expiration_required));
        }
        // A limit of 0 means no limit, so "12/25/1" yields three parts and falls through to the
        // format error below.
        parts = StringsKt.split(expiry, new String[]{"/"}, false, 0);
        if (parts.size() == 2 && ((String) parts.get(0)).length() == 2 && ((String) parts.get(1)).length() == 2) {
            str = (String) parts.get(0);
            str2 = (String) parts.get(1);
            int parseInt;
            int year;
            try {
                parseInt = Integer.parseInt(str);
                // The two-digit year is read as 20YY, so "25" becomes 2025. A part such as "ab"
                // fails to parse and gets the invalid-format error.
                year = Integer.parseInt(str2) + 2000;
            } catch (NumberFormatException e) {
                return new CardItem(false, this.context.getString(R.string.add_card_error_expiration_invalid));
            }
            // The month must be 1 to 12, so "13/25" and "00/25" get the month error.
            if (parseInt < 1 || parseInt > 12) {
                return new CardItem(false, this.context.getString(R.string.add_card_error_expiration_month_invalid));
            }
            if (year > 2099) {
                return new CardItem(false, this.context.getString(R.string.add_card_error_expiration_month_invalid));
            }
            Calendar calendar = Calendar.getInstance();
            // Calendar months start at zero, hence the minus one. Field 5, DAY_OF_MONTH, is then
            // moved to the month's last day, so "02/24" gives 29 February 2024, while the time of
            // day stays the current one from getInstance.
            calendar.set(year, parseInt - 1, 1);
            calendar.set(5, calendar.getActualMaximum(5));
            return calendar.getTime().before(new Date()) ? new CardItem(false, this.context.getString(R.string.add_card_error_expiration_card_expired)) : CardItem.VALID;
        } else {
            return new CardItem(false, this.context.getString(R.string.add_card_error_expiration_invalid));
        }
    }
}
