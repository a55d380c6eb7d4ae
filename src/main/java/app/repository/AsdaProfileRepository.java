/*
 * Maps AsdaProfileDTO records to UserProfile entities with a Long key and serves them as an
 * AccountTimelineDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.account.model.UserProfile;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.AsdaProfileDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.AccountTimelineDataSource;

public final class AsdaProfileRepository extends BaseRealmRepository<AsdaProfileDTO, UserProfile, Long> implements AccountTimelineDataSource {
   /**
    * Forwards all four arguments to the base constructor unchanged.
    */
   public AsdaProfileRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
