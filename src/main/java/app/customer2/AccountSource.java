/*
 * Adapts AccountActivityDataSource to LatestSource. getLatest forwards its continuation to
 * fetchCustomer for a one-shot read. observe returns the customer stream recast to Flow of
 * Customer, without copying or checking elements.
 */
package app.customer2;

import customer.Customer;
import app.customer.LatestSource;
import datasource.AccountActivityDataSource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Wraps {@link AccountActivityDataSource} to provide the latest customer data.
 */
public final class AccountSource implements LatestSource {

  public final AccountActivityDataSource source;

    public AccountSource(AccountActivityDataSource source) {
        this.source = source;
    }

    @Override
  public final Object getLatest(Continuation<? super Customer> $completion) {
    return source.fetchCustomer($completion);
  }

  @Override
  public final Flow<Customer> observe() {
    // The raw-Flow cast is unchecked, so elements are typed only when collected.
    return (Flow<Customer>) (Flow) source.getCustomerFlow();
  }
}
