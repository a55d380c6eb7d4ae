package usecase

/** The repayment source that the splash router view model is given (SplashViewModelBase.navigator). */
interface RepaymentRepository
