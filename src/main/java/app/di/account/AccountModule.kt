package app.di.account

import app.banner.BannerInteractorImpl
import org.koin.dsl.module
import refresh.Refresher

val AccountModule = module {
    // A factory binding, so each lookup builds a new BannerInteractorImpl from four injected
    // dependencies.
    factory<Refresher> {
        BannerInteractorImpl(
            get(),
            get(),
            get(),
            get()
        )
    }


}
