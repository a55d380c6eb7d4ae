package app.validation;

import phone.PhoneNumberDefinition;
import phone.Region;
import text.RegexUtils;
import text.StringUtils;
import util.Pair;
import validationcore.CardItem;
import validationcore.Validator;

public final class PostalCodeLengthValidator implements Validator<Pair<? extends String, ? extends Region>> {
    @Override
    public final CardItem validate(Pair<? extends String, ? extends Region> pair) {
        // Input is a phone number despite the class name.
        String phoneVerificationNumber = pair.first;
        PhoneNumberDefinition phoneNumberDefinition = PhoneNumberDefinition.definitionsByCountry.get(pair.second);
        // A region with no definition is always invalid.
        if (phoneNumberDefinition == null) {
            return CardItem.INVALID;
        }
        // Drop the leading "0" and all spaces before checking the allowed length range.
        String normalized = RegexUtils.replace(false, StringUtils.removePrefix(phoneVerificationNumber, "0"), " ", "");
        int intValue = ((Number) phoneNumberDefinition.range.first).intValue();
        int intValue2 = ((Number) phoneNumberDefinition.range.second).intValue();
        int length = normalized.length();
        // Both ends of the range are inclusive.
        return (intValue <= length && length <= intValue2) ? CardItem.VALID : CardItem.INVALID;
    }
}
