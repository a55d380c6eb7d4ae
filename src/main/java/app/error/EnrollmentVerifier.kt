package app.error

/** The phone verifier that reports a number whose enrollment is still pending (see PhoneVerificationModules). */
interface EnrollmentVerifier : PhoneVerifier
