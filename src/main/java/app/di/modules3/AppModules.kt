package app.di.modules3

import com.google.android.gms.internal.measurement.v_2
import g60.SettingsStore
import l60.JsonParserContract
import n60.BrazeRepository
import n60.EventRepository
import n60.IntentRepository
import n60.SessionRepository

object AppModules {
    @JvmField
    val appModule = k0.s1_2.l {
        v_2.c(
            ib0.a_2(
                pb0.b_2.c,
                SessionRepository::class,
                null,
                { SessionRepository() },
                ib0.c_2.Factory
            ),
            this
        )
        v_2.c(
            ib0.a_2(
                pb0.b_2.c,
                EventRepository::class,
                null,
                { EventRepository() },
                ib0.c_2.Factory
            ),
            this
        )
        v_2.c(
            ib0.a_2(
                pb0.b_2.c,
                JsonParserContract::class,
                null,
                {
                    // Resolves SessionRepository through this.a. The cast throws if the resolved
                    // object is of another type, so SessionRepository must stay registered.
                    JsonParserContract(
                        this.a(null, SessionRepository::class, null) as SessionRepository
                    )
                },
                ib0.c_2.Factory
            ),
            this
        )
        v_2.c(
            ib0.a_2(
                pb0.b_2.c,
                IntentRepository::class,
                null,
                { IntentRepository() },
                ib0.c_2.Factory
            ),
            this
        )
        v_2.c(
            ib0.a_2(
                pb0.b_2.c,
                BrazeRepository::class,
                null,
                { BrazeRepository() },
                ib0.c_2.Factory
            ),
            this
        )
        v_2.c(
            ib0.a_2(
                pb0.b_2.c,
                SettingsStore::class,
                null,
                {
                    // Same dependency as JsonParserContract: needs SessionRepository to be
                    // resolvable and of that exact type.
                    SettingsStore(
                        this.a(null, SessionRepository::class, null) as SessionRepository
                    )
                },
                ib0.c_2.Factory
            ),
            this
        )
    }
}
