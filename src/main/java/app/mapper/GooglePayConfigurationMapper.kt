/*
 * Converts the stored settings record to GooglePayConfiguration and back, copying the id, the
 * prompt display date and the reminder-prompt flag; a wrong input type throws ClassCastException.
 */
package app.mapper

import app.account.model.GooglePayConfiguration
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.GooglePayConfigurationDTO
import realm.mapping.RealmMapper

class GooglePayConfigurationMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as GooglePayConfigurationDTO
        return GooglePayConfiguration(
                dto.id,
                dto.googlePayPromptDisplayDate,
                dto.hasSeenGooglePayReminderPrompt
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val obj = entity as GooglePayConfiguration
        // The third constructor parameter keeps its default value
        return GooglePayConfigurationDTO(
                obj.id,
                obj.googlePayPromptDisplayDate,
                hasSeenGooglePayReminderPrompt = obj.hasSeenGooglePayReminderPrompt
        )
    }
}
