/*
 * Maps ServiceVersionDTO records to ServiceVersion entities with a String key and serves them as a
 * ServiceDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import app.version.ServiceVersion;

import jaja.co.uk.data.repositories.dto.ServiceVersionDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.ServiceDataSource;

public final class ServiceVersionRepository extends BaseRealmRepository<ServiceVersionDTO, ServiceVersion, String> implements ServiceDataSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public ServiceVersionRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
