package app.di.repayment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.brand.EmptyBrandListener
import app.brand.ReviewRepository
import app.repayment.options.RepaymentPlanViewModel
import app.received.repayments.ReceivedRepaymentsViewModel
import repaymentmodel.RepaymentViewModel

object RepaymentModules {

    val repaymentModule = module {
        viewModel(definition = RepaymentSummaryFactory)
        viewModel(definition = RepaymentAmountFactory)
        viewModel(definition = RepaymentOptionFactory)
        viewModel(definition = RepaymentOptionsFactory)
        // Uses factory rather than viewModel because ErrorMapper is not a view model, so every
        // injection builds a new instance. Bound as the RepaymentPlanViewModel the payment view models ask for.
        factory<RepaymentPlanViewModel>(definition = RepaymentPlanFactory)
        viewModel(definition = PelbeRelFactory)
        viewModel(definition = RepaymentReviewFactory)
        factory<ReviewRepository> { EmptyBrandListener() }
        viewModel { ReceivedRepaymentsViewModel(get(), get(), get(), get()) }
        viewModel { RepaymentViewModel(get(), get(), get(), get(), get()) }
    }
}
