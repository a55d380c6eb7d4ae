/*
 * Koin factory giving a new Repository, with three injected arguments, per request.
 */
package cashback

import app.cashback2.Repository
import org.koin.dsl.module

val cashbackModule = module {
    factory {
        Repository(get(), get(), get())
    }
}
