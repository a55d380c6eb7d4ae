/*
 * Maps RecentSearchDTO records to RecentSearch entities with a String key and serves them as a
 * CustomerAccountDataSource. Its default order puts the latest update first.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.RecentSearchDTO;
import jaja.co.uk.domain.entity.RecentSearch;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import store.RecentSearchItem;

import datasource.CustomerAccountDataSource;

public final class RecentSearchRepository extends BaseRealmRepository<RecentSearchDTO, RecentSearch, String> implements CustomerAccountDataSource {
   @Override
   public final List<RecentSearchItem> getSortOrders() {
      return java.util.Collections.singletonList(new RecentSearchItem("updatedAt", RecentSearchItem.SortDirection.DESC));
   }

   public RecentSearchRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
