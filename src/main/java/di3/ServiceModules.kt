package di3

import thirdparty.ConsentAdapter
import thirdparty.DelayAdapter
import thirdparty.TimerAdapter
import app.auth3.ApiService
import com.google.android.gms.internal.measurement.v_2
import consent.ConsentCanceller
import consent.ConsentDeleter
import consent.BravoZaRepository
import k0.s1_2

object ServiceModules {
    /**
     * Each binding registers an adapter under the consent type it is keyed by, built from the
     * ApiService resolved in the same scope, with Factory kind.
     */
    val module = s1_2.l {
        v_2.c(ib0.a_2(pb0.b_2.c, BravoZaRepository::class, null, { scope: qb0.d_2, _: nb0.a_2 ->
            ConsentAdapter(scope.a(null, ApiService::class, null) as ApiService)
        }, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, ConsentCanceller::class, null, { scope: qb0.d_2, _: nb0.a_2 ->
            DelayAdapter(scope.a(null, ApiService::class, null) as ApiService)
        }, ib0.c_2.Factory), this)
        v_2.c(ib0.a_2(pb0.b_2.c, ConsentDeleter::class, null, { scope: qb0.d_2, _: nb0.a_2 ->
            TimerAdapter(scope.a(null, ApiService::class, null) as ApiService)
        }, ib0.c_2.Factory), this)
    }
}
