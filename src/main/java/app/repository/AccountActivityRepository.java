/*
 * Maps AccountActivityDTO records to AccountActivity entities with a Long key through
 * BaseRealmRepository. It serves them as an AccountStore whose default order puts the newest
 * activity first.
 */
package app.repository;

import account.timeline.AccountActivity;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.AccountActivityDTO;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import store.RecentSearchItem;

import datasource.AccountStore;

public final class AccountActivityRepository extends BaseRealmRepository<AccountActivityDTO, AccountActivity, Long> implements AccountStore {
   @Override
   public final List<RecentSearchItem> getSortOrders() {
      return java.util.Collections.singletonList(new RecentSearchItem("creationDateTime", RecentSearchItem.SortDirection.DESC));
   }

   public AccountActivityRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
