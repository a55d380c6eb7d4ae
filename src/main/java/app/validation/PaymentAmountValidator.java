/*
 * Checks a repayment amount and returns a CardItem with an error string or the shared valid item.
 */
package app.validation;

import android.content.Context;

import jaja.asda.co.uk.R;

import validator.CardItem;
import validator.Validator;

public final class PaymentAmountValidator implements Validator<Double> {
    public final Context context;

    public PaymentAmountValidator(Context context) {
        this.context = context;
    }

    // Payments below 5.0 are rejected.
    @Override
    public final CardItem validate(Double d) {
        // A null amount gets the enter-amount message and is tested before the minimum. For
        // example, 4.99 fails and 5.0 passes.
        return d == null ? new CardItem(false, this.context.getString(R.string.repayment_label_make_payment_enter_amount)) : d < 5.0 ? new CardItem(false, this.context.getString(R.string.repayment_label_make_payment_no_option)) : CardItem.VALID;
    }
}
