/*
 * Checks a card security code against a fixed pattern and returns a CardItem with an error string
 * or the shared valid item.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import validator.CardItem;
import validator.Validator;

public final class CvvValidator implements Validator<String> {
    /**
     * Matches exactly three ASCII digits from start to end: "123" matches, while "1234" and " 123"
     * do not.
     */
    public static final Regex CVV_PATTERN = new Regex("^[0-9]{3}$");
    public final Context context;

    public CvvValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateCvv(str);
    }

    public final CardItem validateCvv(String cvv) {
        // Blank means empty or whitespace only, and it gets the required message before the
        // pattern is tried.
        return StringsKt.isBlank(cvv) ? new CardItem(false, this.context.getString(R.string.add_card_error_card_cvv_required)) : !CVV_PATTERN.matches(cvv) ? new CardItem(false, this.context.getString(R.string.add_card_error_card_cvv_is_invalid)) : CardItem.VALID;
    }
}
