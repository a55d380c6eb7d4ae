package app.customer2;

import app.customer.ItemListSource;
import customer.AdditionalCardholder;
import app.data.CardDataSource;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class CustomerSettingsFlowSource implements ItemListSource {

  public final CardDataSource source;

  public CustomerSettingsFlowSource(CardDataSource source) {
    this.source = source;
  }

  @Override
  public final Flow<List<AdditionalCardholder>> observeLists() {
    // Always observes with the fixed value t60.c0_2.a; callers cannot choose another.
    return source.observeItems(t60.c0_2.a);
  }
}
