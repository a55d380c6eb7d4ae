/*
 * Turns a Realm query into a flow of entity lists. flow() creates the query inside a callbackFlow,
 * sends it once, and keeps the channel open until collection stops, then closes the query's Realm.
 * The query is run asynchronously, and each results update is mapped element by element through
 * the mapper. The upstream work runs on the given dispatcher.
 */
package app.data.realm

import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.kotlin.toFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import realm.mapping.RealmMapper

/**
 * Creates flow for the [R] Realm type of [RealmModel]
 */
class RealmFlow<R : RealmModel, E>(
    private val queryFactory: () -> RealmQuery<R>,
    private val mapper: RealmMapper<R, E>,
    private val dispatcher: CoroutineDispatcher
) {

    private inner class MappedFlow(
        private val source: Flow<RealmResults<R>>,
    ) : Flow<List<E>> {
        private inner class MappingCollector(
            private val collector: FlowCollector<List<E>>,
        ) :
            FlowCollector<RealmResults<R>> {
            override suspend fun emit(value: RealmResults<R>) {
                // Each update is copied into a new list of entities, so collectors receive mapped
                // values rather than the RealmResults themselves.
                collector.emit(value.map(mapper::toEntity))
            }
        }

        override suspend fun collect(collector: FlowCollector<List<E>>) {
            source.collect(MappingCollector(collector))
        }
    }

    fun flow(): Flow<List<E>> {
        return callbackFlow {
            val query = queryFactory()
            try {
                trySend(query)
            } catch (e: CancellationException) {
            }

            // The query's Realm is closed once the channel is closed
            awaitClose {
                query.realm.close()
            }
        }.flatMapLatest {
            // Each sent query starts an asynchronous results flow; flatMapLatest would cancel the
            // older one if another query arrived.
            MappedFlow(it.findAllAsync().toFlow())
        }.flowOn(dispatcher)
    }
}
