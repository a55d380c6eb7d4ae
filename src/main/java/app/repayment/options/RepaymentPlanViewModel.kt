package app.repayment.options

/** Turns the result code the payment page reports into a success or an error message. */
interface RepaymentPlanViewModel {
    fun validate(code: String?): ErrorMapper.Result
}
