/*
 * Checks a requested balance transfer amount against a limit, both passed as one pair, and returns
 * a CardItem.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import util.Pair;
import validator.CardItem;
import validator.Validator;

public final class BalanceTransferAmountValidator implements Validator<Pair<? extends Double, ? extends Double>> {
    public final Context context;

    public BalanceTransferAmountValidator(Context context) {
        this.context = context;
    }

    // first: requested amount, second: maximum allowed amount
    @Override
    public final CardItem validate(Pair<? extends Double, ? extends Double> pair) {
        double doubleValue = pair.first.doubleValue();
        double doubleValue2 = pair.second.doubleValue();
        // Zero is tested first, so a zero request gets its own message even though it would sit
        // below any positive limit.
        if (doubleValue == 0.0d) {
            return new CardItem(false, this.context.getString(R.string.balance_transfer_amount_can_not_be_zero));
        }
        // An amount equal to the limit passes: 500 with a limit of 500 is valid, while 500.01 is
        // too big.
        return doubleValue > doubleValue2 ? new CardItem(false, this.context.getString(R.string.balance_transfer_amount_too_big)) : CardItem.VALID;
    }
}
