/*
 * Maps NextRepaymentDTO records to NextRepayment entities with a Long key and serves them as a
 * TransactionDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.account.model.NextRepayment;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.NextRepaymentDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.TransactionDataSource;

public final class NextRepaymentRepository extends BaseRealmRepository<NextRepaymentDTO, NextRepayment, Long> implements TransactionDataSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public NextRepaymentRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
