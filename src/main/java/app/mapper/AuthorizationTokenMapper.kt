/*
 * Converts the access and refresh token pair, with their expiry values and creation time, between
 * AuthorizationTokenDTO and Authorization.Token by copying five named fields each way.
 * AuthorizationMapper calls both methods for the token nested in an authorization and casts their
 * results, so toEntity must return Authorization.Token and toRealmObject must return
 * AuthorizationTokenDTO.
 */
package app.mapper

import io.realm.RealmModel
import jaja.co.uk.data.repositories.dto.AuthorizationTokenDTO
import jaja.co.uk.domain.entity.Authorization
import realm.mapping.RealmMapper

class AuthorizationTokenMapper : RealmMapper<RealmModel, Any> {
    override fun toEntity(realmObject: RealmModel): Any {
        val tokenDTO = realmObject as AuthorizationTokenDTO
        return Authorization.Token(
            accessToken = tokenDTO.accessToken,
            refreshToken = tokenDTO.refreshToken,
            expiresIn = tokenDTO.expiresIn,
            refreshExpiresIn = tokenDTO.refreshExpiresIn,
            createdAt = tokenDTO.createdAt
        )
    }

    override fun toRealmObject(entity: Any): RealmModel {
        val tokenEntity = entity as Authorization.Token
        return AuthorizationTokenDTO(
            accessToken = tokenEntity.accessToken,
            refreshToken = tokenEntity.refreshToken,
            expiresIn = tokenEntity.expiresIn,
            refreshExpiresIn = tokenEntity.refreshExpiresIn,
            createdAt = tokenEntity.createdAt
        )
    }
}
