/*
 * Checks the last four digits of a card by length alone and returns an error CardItem or the
 * shared valid item.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class CardLastFourValidator implements Validator<String> {
    public final Context context;

    public CardLastFourValidator(Context context) {
        this.context = context;
    }

    @Override
    public final CardItem validate(String str) {
        return validateCardLastFour(str);
    }

    public final CardItem validateCardLastFour(String cardLastFour) {
        // Empty and wrong-length input get the same required message, so "123" and "12345" both
        // fail. Any four characters pass, whether or not they are digits.
        return cardLastFour.length() == 0 ? new CardItem(false, this.context.getString(R.string.card_details_last_four_required)) : cardLastFour.length() != 4 ? new CardItem(false, this.context.getString(R.string.card_details_last_four_required)) : CardItem.VALID;
    }
}
