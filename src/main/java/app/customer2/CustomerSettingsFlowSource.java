/*
 * Exposes additional cardholders from CardDataSource as a Flow of lists for ItemListSource,
 * passing an empty list to observeAll on each call.
 */
package app.customer2;

import app.customer.ItemListSource;
import customer.AdditionalCardholder;
import datasource.CardDataSource;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class CustomerSettingsFlowSource implements ItemListSource {

  /**
   * This is read on every observeLists call, and the resulting Flow is not cached here.
   */
  public final CardDataSource source;

  public CustomerSettingsFlowSource(CardDataSource source) {
    this.source = source;
  }

  @Override
  public final Flow<List<AdditionalCardholder>> observeLists() {
    // Always observes with no sort keys; callers cannot choose another.
    return source.observeAll(java.util.Collections.emptyList());
  }
}
