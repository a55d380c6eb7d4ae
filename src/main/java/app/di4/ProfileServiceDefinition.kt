package app.di4

import googlepay.ProvisioningRepository

object ProfileServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * Needs no dependencies; each call builds a fresh ProvisioningRepository.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val actual = ProvisioningRepository()
        return actual
    }
}
