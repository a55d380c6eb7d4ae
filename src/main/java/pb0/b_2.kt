package pb0

import java.util.concurrent.ConcurrentHashMap
import qb0.d_2

internal class b_2(_koin: fb0.a_2) {

    @JvmField
    val a: HashSet<ob0.a_2> = hashSetOf()

    @JvmField
    val b: d_2

    init {
        // The map is filled here but not stored on the registry.
        val map: ConcurrentHashMap<String, d_2> = ConcurrentHashMap()
        b = d_2(c, _koin)
        // Every instance adds the same shared companion c, so a holds one element.
        a.add(c)
        map["_root_"] = b
    }

    companion object {
        @JvmField
        val c: ob0.b_2 = ob0.b_2("_root_")
    }
}
