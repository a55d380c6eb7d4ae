package googlepay

/** Built by app.di4.PreferencesDefinition and handed to GetCardProvisioningState, which only keeps it. */
class IdvSessionRepositoryHolder
