/*
 * Maps StatementDTO records to Statement entities with a String key and serves them as a
 * FaqRecentSearchDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.account.model.Statement;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.StatementDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.FaqRecentSearchDataSource;

public final class StatementRepository extends BaseRealmRepository<StatementDTO, Statement, String> implements FaqRecentSearchDataSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public StatementRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
