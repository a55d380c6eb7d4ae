/*
 * Extends open class b_2 with Realm's dynamic mutable object interface; no members.
 */
package ph

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

public class a_2 :
    b_2(), DynamicMutableRealmObject
