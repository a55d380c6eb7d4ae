/*
 * Checks a postcode against a fixed pattern and returns a CardItem carrying an error string or a
 * hint string.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import validator.CardItem;
import validator.Validator;

public final class PostcodeValidator implements Validator<String> {
    /**
     * The pattern is one or two capital letters, a digit or R, an optional digit or capital, one
     * space, a digit, then two capitals other than C, I, K, M, O and V. "AB1 2DE" matches, while
     * lowercase input or a missing space fails.
     */
    public static final Regex POSTCODE_PATTERN = new Regex("^[A-Z]{1,2}[0-9R][0-9A-Z]? [0-9][ABD-HJLNP-UW-Z]{2}$");
    public final Context context;

    public PostcodeValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validatePostcode(str);
    }

    public final CardItem validatePostcode(String postcode) {
        // Blank input is caught before the pattern so it gets the required message, and a match
        // returns the hint text rather than the shared valid item.
        return StringsKt.isBlank(postcode) ? new CardItem(false, this.context.getString(R.string.update_address_manually_post_code_required_error)) : !POSTCODE_PATTERN.matches(postcode) ? new CardItem(false, this.context.getString(R.string.update_address_manually_post_code_invalid_error)) : new CardItem(true, this.context.getString(R.string.update_address_manually_your_postcode_or_street));
    }
}
