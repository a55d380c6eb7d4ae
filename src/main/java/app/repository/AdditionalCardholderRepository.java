/*
 * Maps AdditionalCardholderDTO records to AdditionalCardholder entities with a Long key and serves
 * them as a CardDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import customer.AdditionalCardholder;

import jaja.co.uk.data.repositories.dto.AdditionalCardholderDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.CardDataSource;

public final class AdditionalCardholderRepository extends BaseRealmRepository<AdditionalCardholderDTO, AdditionalCardholder, Long> implements CardDataSource {
   /**
    * Forwards all four arguments to the base constructor without change.
    */
   public AdditionalCardholderRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
