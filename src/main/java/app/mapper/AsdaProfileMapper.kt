/*
 * Converts the Asda profile between AsdaProfileDTO and the AsdaProfile domain object, handing the
 * nested phone number to the injected PhoneNumberMapper in both directions. Reading uses property
 * access while writing uses getter methods, and the two constructors take profileId in different
 * positions.
 */
package app.mapper

import app.account.model.AsdaProfile
import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AsdaProfileDTO
import realm.mapping.RealmMapper

class AsdaProfileMapper constructor(val phoneNumberHelper: PhoneNumberMapper) : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = (realmObject as AsdaProfileDTO)

        return AsdaProfile(
            dto.title,
            dto.firstName,
            dto.lastName,
            dto.profileId,
            dto.email,
            dto.maskedEmail,
            dto.phoneNumber?.let{
                // Only a non-null stored phone number is mapped; a null one stays null.
                phoneNumberHelper.mapToPhoneNumber(it)
            },
            dto.hasConfirmEmail,
            dto.status,
            dto.username,
            dto.isEmailConfirmed
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as AsdaProfile
        return AsdaProfileDTO(
            domainObject.getProfileId(),
            domainObject.getTitle(),
            domainObject.getFirstName(),
            domainObject.getLastName(),
            domainObject.getEmail(),
            domainObject.getMaskedEmail(),
            domainObject.getPhoneNumber()?.let{
                // The same null rule applies on write: the domain phone number becomes a DTO only
                // when it is present.
                phoneNumberHelper.mapToPhoneNumberDTO(it)
            },
            domainObject.getHasConfirmEmail(),
            domainObject.getStatus(),
            domainObject.getUsername(),
            domainObject.isEmailConfirmed()
        )
    }
}
