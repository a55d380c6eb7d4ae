/*
 * Reads the stored authorization. get opens the default Realm, takes the first AuthorizationDTO of
 * the repository's Realm class, maps it to an Authorization and closes the Realm on the success
 * path and on the failure path alike. Other storage operations come from BaseRealmRepository.
 */
package app.repository;

import kotlin.io.CloseableKt;

import app.realm.BaseRealmRepository;

import io.realm.Realm;

import jaja.co.uk.data.repositories.dto.AuthorizationDTO;
import jaja.co.uk.domain.entity.Authorization;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.AuthorizationStore;

public final class AuthorizationRepository extends BaseRealmRepository<AuthorizationDTO, Authorization, Long> implements AuthorizationStore {
   @Override
   public final Authorization get() {
      Realm realm = Realm.getDefaultInstance();
      Authorization authorization;

      try {
         // findFirst yields null on an empty table, which gives a null result. The mapping must
         // run here, before closing, because a managed Realm object can no longer be read once its
         // Realm is closed.
         AuthorizationDTO dto = (AuthorizationDTO) realm.where(this.realmClass).findFirst();
         authorization = dto == null ? null : this.mapper.toEntity(dto);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            // closes the Realm instance, keeping the original failure
            CloseableKt.closeFinally(realm, e);
         }
      }

      CloseableKt.closeFinally(realm, null);
      return authorization;
   }

   public AuthorizationRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
