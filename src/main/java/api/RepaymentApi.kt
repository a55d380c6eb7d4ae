package api

/** The repayment API that RepaymentUseCase reads through; di7 binds RepaymentProvider to it. */
interface RepaymentApi
