/*
 * Maps CustomerDTO records to Customer entities with a Long key and serves them as an
 * AccountActivityDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import customer.Customer;

import jaja.co.uk.data.repositories.dto.CustomerDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.AccountActivityDataSource;

public final class CustomerRepository extends BaseRealmRepository<CustomerDTO, Customer, Long> implements AccountActivityDataSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public CustomerRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
