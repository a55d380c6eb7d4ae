/*
 * Callback receiving the SearchCriterion that the user picked.
 */
package smartsearch;

import jaja.co.uk.domain.entity.SearchCriterion;

public interface EntitySelectionCallback {
    void onEntitySelected(SearchCriterion criterion);
}
