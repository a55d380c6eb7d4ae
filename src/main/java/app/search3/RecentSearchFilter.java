package app.search3;

import jaja.co.uk.domain.entity.RecentSearch;

import java.util.ArrayList;
import java.util.List;

public interface RecentSearchFilter {
   /**
    * Raw List and ArrayList types, so element types are not checked here.
    */
   ArrayList filter(List searches, RecentSearch recentSearch);
}
