/*
 * Converts stored authorizations to and from the Authorization domain object, passing the nested
 * token through the injected AuthorizationTokenMapper so token field mapping lives in one place.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AuthorizationDTO
import jaja.co.uk.data.repositories.dto.AuthorizationTokenDTO
import jaja.co.uk.domain.entity.Authorization
import realm.mapping.RealmMapper

class AuthorizationMapper(
    val tokenMapper: AuthorizationTokenMapper
) : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val dto = realmObject as AuthorizationDTO
        // A missing stored token is replaced by a default AuthorizationTokenDTO before mapping, so
        // the entity always gets a Token. The cast relies on the token mapper returning
        // Authorization.Token.
        return Authorization(
            token = tokenMapper.toEntity(dto.token ?: AuthorizationTokenDTO()) as Authorization.Token,
            customerId = dto.customerId,
            id = dto.id,
            phoneVerificationCompleted = dto.phoneVerificationCompleted
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val domainObject = entity as Authorization
        return AuthorizationDTO(
            token = tokenMapper.toRealmObject(domainObject.token) as AuthorizationTokenDTO,
            customerId = domainObject.customerId,
            id = domainObject.id,
            phoneVerificationCompleted = domainObject.phoneVerificationCompleted
        )
    }
}
