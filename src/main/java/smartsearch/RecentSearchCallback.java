/*
 * Callback receiving the RecentSearch that the user picked.
 */
package smartsearch;

import jaja.co.uk.domain.entity.RecentSearch;

public interface RecentSearchCallback {
    void onRecentSearchSelected(RecentSearch recentSearch);
}
