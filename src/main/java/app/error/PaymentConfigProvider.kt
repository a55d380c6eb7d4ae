package app.error

/** The phone verifier bound for one group of chats (see PhoneVerificationModules). */
interface PaymentConfigProvider : PhoneVerifier
