package agreement.cardactivity

/**
 * Reloads the stored agreement of the given name from the back end.
 */
interface AgreementRepository {

    suspend fun loadAgreement(agreementName: String)
}
