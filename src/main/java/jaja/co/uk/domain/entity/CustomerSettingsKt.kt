/*
 * Converts each customer setting option to its count of minutes, so AFTER_2_MINUTE gives 2.
 */
package jaja.co.uk.domain.entity

import jaja.co.uk.domain.entity.CustomerSettings.CustomerSettingOption.AFTER_1_MINUTE
import jaja.co.uk.domain.entity.CustomerSettings.CustomerSettingOption.AFTER_2_MINUTE

fun CustomerSettings.CustomerSettingOption.toMinutes() = when (this) {
    AFTER_1_MINUTE -> 1
    AFTER_2_MINUTE -> 2
}
