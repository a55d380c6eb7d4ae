/*
 * Maps ProductOfferDTO records to ProductOffer entities with a String key and serves them as an
 * OfferDataSource. Its default ordering uses two keys.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.ProductOfferDTO;
import jaja.co.uk.domain.entity.offers.ProductOffer;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import store.RecentSearchItem;

import datasource.OfferDataSource;

public final class ProductOfferRepository extends BaseRealmRepository<ProductOfferDTO, ProductOffer, String> implements OfferDataSource {
   @Override
   public final List<RecentSearchItem> getSortOrders() {
      return java.util.Arrays.asList(new RecentSearchItem("index", RecentSearchItem.SortDirection.ASC), new RecentSearchItem("title", RecentSearchItem.SortDirection.ASC));
   }

   public ProductOfferRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
