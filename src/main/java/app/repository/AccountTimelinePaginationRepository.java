/*
 * Maps AccountTimelinePaginationDTO records to AccountTimelinePaginationEntity values with a Long
 * key and serves them as an AccountDataSource. Every operation comes from BaseRealmRepository.
 */
package app.repository;

import account.timeline.AccountTimelinePaginationEntity;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.AccountTimelinePaginationDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.AccountDataSource;

public final class AccountTimelinePaginationRepository extends BaseRealmRepository<AccountTimelinePaginationDTO, AccountTimelinePaginationEntity, Long> implements AccountDataSource {
   /**
    * Hands the key field name, DTO class, mapper and dispatcher unchanged to the base class.
    */
   public AccountTimelinePaginationRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
