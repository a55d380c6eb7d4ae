/*
 * Declares the storage operations offered for an entity type and its key type: reads, saves,
 * inserts, deletes, clearing and Flow-based observation.
 */
package store;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface Store<Entity, PrimaryKey> {
   void delete(PrimaryKey key);

   Entity get(PrimaryKey key);

   Flow<List<Entity>> observeAll(List<RecentSearchItem> sortKeys);

   void deleteAll(List<? extends Entity> data);

   List<Entity> findAll(List<RecentSearchItem> sortKeys);

   void insert(PrimaryKey data);

   void save(Entity data);

   void insertAll(List<? extends Entity> data);

   Flow<Entity> createQuery(PrimaryKey key);

   Flow<Entity> getSession();

   void clear();

   /**
    * This is the suspending form, so it returns the first entity or the coroutine suspension
    * marker.
    */
   Object getFirst(Continuation<? super Entity> continuation);
}
