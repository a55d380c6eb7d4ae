/*
 * Copies an iterable's elements, in iteration order, into a new RealmList.
 */
package storage

import io.realm.RealmList

fun <E> Iterable<E>.toRealmList(): RealmList<E> = RealmList<E>().also { list -> forEach { list.add(it) } }
