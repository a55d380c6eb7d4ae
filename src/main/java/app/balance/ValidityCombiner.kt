package app.balance

import validator.CardItem

public class ValidityCombiner public constructor() {
    // True only when every item is present and valid.
    public suspend fun combine(value: Array<CardItem?>): Boolean {
        // Starts true, so an empty array counts as valid.
        var allValid = true
        for (item in value) {
            val valid = item?.isValid
            allValid = (allValid).and((valid == true))
        }
        return allValid
    }
}
