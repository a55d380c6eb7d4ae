package app.search3;

import jaja.co.uk.domain.entity.RecentSearch;

import java.util.LinkedHashMap;
import java.util.List;

public interface RecentSearchMerger {
   /**
    * Returns a LinkedHashMap, so the merged result keeps insertion order.
    */
   LinkedHashMap merge(List searches, String query, RecentSearch recentSearch);
}
