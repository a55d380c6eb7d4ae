/*
 * Maps DirectDebitDTO records to DirectDebit entities with a Long key and serves them as a
 * NextRepaymentDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.account.model.DirectDebit;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.DirectDebitDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.NextRepaymentDataSource;

public final class DirectDebitRepository extends BaseRealmRepository<DirectDebitDTO, DirectDebit, Long> implements NextRepaymentDataSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public DirectDebitRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
