/*
 * Stores FAQ recent searches with a String key, newest first by updatedAt, and finds one by its
 * text. searchByQuery opens the default Realm and matches the query field while ignoring case. It
 * maps the first hit before closing the Realm and yields null when nothing matches; a failure
 * closes the Realm and is rethrown.
 */
package app.repository;

import app.config3.FaqRecentSearch;

import app.realm.BaseRealmRepository;

import kotlin.io.CloseableKt;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import jaja.co.uk.data.repositories.dto.FAQRecentSearchDTO;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import store.RecentSearchItem;

import datasource.FaqSearchDataSource;

public final class FaqRecentSearchRepository extends BaseRealmRepository<FAQRecentSearchDTO, FaqRecentSearch, String> implements FaqSearchDataSource {
   @Override
   public final List<RecentSearchItem> getSortOrders() {
      return java.util.Collections.singletonList(new RecentSearchItem("updatedAt", RecentSearchItem.SortDirection.DESC));
   }

   @Override
   public final Object searchByQuery(String query) {
      Realm realm = Realm.getDefaultInstance();
      Object result;

      // A hit breaks out of this block and skips the null assignment below it, while a miss falls
      // through to that assignment; both paths then close the Realm once.
      lookup: {
         try {
            RealmQuery realmQuery = realm.where(this.realmClass);
            // The match is on the whole text apart from case: a stored "Card Limit" matches "card
            // limit" but not "card".
            realmQuery.equalTo("query", query, Case.INSENSITIVE);
            FAQRecentSearchDTO dto = (FAQRecentSearchDTO) realmQuery.findFirst();
            if (dto != null) {
               result = this.mapper.toEntity(dto);
               break lookup;
            }
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               // closes the Realm instance, keeping the original failure
               CloseableKt.closeFinally(realm, e);
            }
         }

         result = null;
      }

      CloseableKt.closeFinally(realm, null);
      return result;
   }

   public FaqRecentSearchRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
