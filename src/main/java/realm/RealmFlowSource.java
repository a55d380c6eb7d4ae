package realm;

import io.realm.e1_2;
import io.realm.l0_2;
import io.realm.q_2;

import kotlinx.coroutines.flow.Flow;

/**
 * Each method emits origin's results as a Flow of the same element type T.
 */
public interface RealmFlowSource {

  /**
   * Observes {@code origin} as a {@link Flow}, using the given {@link l0_2}.
   */
  <T> Flow<e1_2<T>> observeResults(
      l0_2 query,
      e1_2<T> origin
  );

  /**
   * Observes {@code origin} as a {@link Flow}, using the given {@link q_2}.
   */
  <T> Flow<e1_2<T>> observeList(q_2 query, e1_2<T> origin);
}
