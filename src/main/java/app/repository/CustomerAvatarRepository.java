/*
 * Maps CustomerAvatarDTO records to CustomerAvatar entities with a Long key and serves them as an
 * AvatarSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import customer.CustomerAvatar;

import jaja.co.uk.data.repositories.dto.CustomerAvatarDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.AvatarSource;

public final class CustomerAvatarRepository extends BaseRealmRepository<CustomerAvatarDTO, CustomerAvatar, Long> implements AvatarSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public CustomerAvatarRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
