package googlepay

/** Built by app.di4.AnalyticsServiceDefinition and handed to VerificationUseCase, which only keeps it. */
class AnalyticsSource
