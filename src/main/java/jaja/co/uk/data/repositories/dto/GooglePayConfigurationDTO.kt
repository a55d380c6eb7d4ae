/*
 * Realm record holding Google Pay prompt flags and the date the prompt was displayed.
 */
package jaja.co.uk.data.repositories.dto

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date
import java.util.UUID

/**
 * The id defaults to a fresh random UUID, so each instance built without one gets a distinct key.
 */
@RealmClass
open class GooglePayConfigurationDTO(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var googlePayPromptDisplayDate: Date? = null,
    var hasLoggedInWhenGooglePayIsDisabled: Boolean = false,
    var hasSeenGooglePayReminderPrompt: Boolean = false
) : RealmModel {
    companion object {
        const val PRIMARY_KEY = "id"
    }
}
