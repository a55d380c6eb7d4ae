package googlepay

/** Built by app.di4.StubServiceDefinition and handed to VerificationUseCase, which only keeps it. */
class PendingQueue
