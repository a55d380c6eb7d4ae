/*
 * Internal bodiless class pairing Realm's dynamic mutable interface with oh.b_2, skipping b_2.
 */
package ph

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

internal class c_2 :
    DynamicMutableRealmObject,
    oh.b_2
