/*
 * Maps CreditCardDTO records to CreditCard entities with a Long key and implements the datasource
 * interface of the same simple name. It adds nothing to BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.CreditCardDTO;
import jaja.co.uk.domain.entity.CreditCard;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

public final class CreditCardRepository extends BaseRealmRepository<CreditCardDTO, CreditCard, Long> implements datasource.CreditCardRepository {
   /**
    * Passes every argument unchanged to BaseRealmRepository.
    */
   public CreditCardRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
