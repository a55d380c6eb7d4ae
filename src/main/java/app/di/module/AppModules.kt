/*
 * Declares a Koin module that binds the repayment interactors to the interfaces they serve and
 * builds the grouped service holders from them. Every entry is a factory, so each lookup creates a
 * new instance. Each get() is resolved by its parameter type at creation time, so declaration
 * order does not matter, but a type with no binding fails only when something that needs it is
 * first resolved.
 */
package app.di.module

import app.domain.flows.CardsFetcher
import app.domain.flows.RepaymentCardServices
import app.domain.flows.RepaymentDependencies
import app.domain.flows.RepaymentService
import app.domain.flows.RepaymentServices
import app.domain.flows.RepaymentStatusSource
import app.domain.flows.SettingsFetcher
import org.koin.dsl.module
import usecase.repayment.impl.NextRepaymentInteractor
import usecase.repayment.impl.ReceivedRepaymentsFetcher
import usecase.repayment.impl.RepaymentCardsInteractor
import usecase.repayment.impl.RepaymentInteractor

object AppModules {

    val appModule = module {
        factory<CardsFetcher> {
            ReceivedRepaymentsFetcher(get(), get())
        }

        factory<RepaymentStatusSource> {
            NextRepaymentInteractor(
                get(),
                get(),
                get(),
                get()
            )
        }

        factory<RepaymentService> {
            RepaymentCardsInteractor(
                get(),
                get()
            )
        }

        factory<SettingsFetcher> {
            RepaymentInteractor(
                get(),
                get()
            )
        }

        // Declared without a type, so it is registered under its concrete class.
        factory {
            RepaymentServices(
                get(),
                get(),
                get()
            )
        }

        factory {
            RepaymentDependencies(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        factory {
            RepaymentCardServices(
                get(), get()
            )
        }
    }
}
