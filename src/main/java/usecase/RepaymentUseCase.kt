package usecase

import api.RepaymentApi

/** The RepaymentRepository that di7 binds: repayments read through the RepaymentApi it is given. */
class RepaymentUseCase(val api: RepaymentApi) : RepaymentRepository
