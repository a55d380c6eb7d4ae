/*
 * Checks that a phone number's length fits the range defined for its region, both given as one
 * pair. The result is the shared VALID or INVALID item, with no message.
 */
package app.validation;

import phone.PhoneNumberDefinition;
import phone.Region;
import kotlin.text.StringsKt;
import util.Pair;
import validator.CardItem;
import validator.Validator;

public final class PostalCodeLengthValidator implements Validator<Pair<? extends String, ? extends Region>> {
    @Override
    public final CardItem validate(Pair<? extends String, ? extends Region> pair) {
        String phoneVerificationNumber = pair.first;
        PhoneNumberDefinition phoneNumberDefinition = PhoneNumberDefinition.Companion.getDefinitionsByCountry().get(pair.second);
        // A region with no entry in the definitions map is invalid whatever the number is.
        if (phoneNumberDefinition == null) {
            return CardItem.INVALID;
        }
        // Drop the leading "0" and all spaces before checking the allowed length range.
        String normalized = StringsKt.replace(StringsKt.removePrefix(phoneVerificationNumber, "0"), " ", "", false);
        int intValue = ((Number) phoneNumberDefinition.getRange().getFirst()).intValue();
        int intValue2 = ((Number) phoneNumberDefinition.getRange().getSecond()).intValue();
        int length = normalized.length();
        // removePrefix drops only one leading 0, and both ends of the range are inclusive. For
        // example, "0 12 34" becomes "1234", length 4, which is valid only if the range starts at
        // 4 or less and ends at 4 or more.
        return (intValue <= length && length <= intValue2) ? CardItem.VALID : CardItem.INVALID;
    }
}
