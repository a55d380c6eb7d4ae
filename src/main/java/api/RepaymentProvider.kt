package api

/** The RepaymentApi that di7 binds; a new one is made on every resolution. */
class RepaymentProvider : RepaymentApi
