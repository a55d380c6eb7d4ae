package app.error

/** The phone verifier bound for the additional cardholder's chats (see PhoneVerificationModules). */
interface ApiClient : PhoneVerifier
