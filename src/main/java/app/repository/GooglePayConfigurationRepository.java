/*
 * Maps GooglePayConfigurationDTO records to GooglePayConfiguration values with a String key, not a
 * Long one, and serves them as a GooglePayConfigStore. All behaviour is inherited from
 * BaseRealmRepository.
 */
package app.repository;

import app.account.model.GooglePayConfiguration;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.GooglePayConfigurationDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.GooglePayConfigStore;

public final class GooglePayConfigurationRepository extends BaseRealmRepository<GooglePayConfigurationDTO, GooglePayConfiguration, String> implements GooglePayConfigStore {
   /**
    * Passes every argument unchanged to the base class.
    */
   public GooglePayConfigurationRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
