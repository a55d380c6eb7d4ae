/*
 * Maps CustomerSettingsDTO records to CustomerSettings entities with a Long key and implements the
 * datasource interface of the same simple name. It adds nothing to BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.CustomerSettingsDTO;
import jaja.co.uk.domain.entity.CustomerSettings;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

public final class CustomerSettingsRepository extends BaseRealmRepository<CustomerSettingsDTO, CustomerSettings, Long> implements datasource.CustomerSettingsRepository {
   /**
    * Passes every argument unchanged to the base class.
    */
   public CustomerSettingsRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
