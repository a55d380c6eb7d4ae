/*
 * Streams lists of additional cardholders, one whole list per emission.
 */
package app.customer;

import customer.AdditionalCardholder;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ItemListSource {
    Flow<List<AdditionalCardholder>> observeLists();
}
