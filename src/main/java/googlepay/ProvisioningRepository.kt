package googlepay

/** Built by app.di4.ProfileServiceDefinition and handed to VerificationUseCase, which only keeps it. */
class ProvisioningRepository
