package store;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.realm.MappedFlow;
import app.realm.SingleMappedFlow;

/**
 * Keyed persistence contract: Entity is the stored type and PrimaryKey is its identifier.
 */
public interface Store<Entity, PrimaryKey> {
   Unit delete(Object key);

   Object get(Object key);

   Flow<List<Entity>> observeSorted(List<RecentSearchItem> sortOrders);

   Unit deleteAll(List keys);

   ArrayList getAll(List keys);

   Unit save(Object entity);

   Unit saveAll(List entities);

   SingleMappedFlow observe(Object key);

   MappedFlow observeAll();

   Unit clear();

   /**
    * Suspend-style: the entity is delivered through the Continuation.
    */
   Object getFirst(Continuation<? super Entity> continuation);
}
