package agreement.cardactivity

import repository.AgreementRepository

/** Reads the stored agreements, by agreement name, for the feature flags' context. */
open class ChatEventLogger(val agreementDao: AgreementRepository)
