package dradalio

/**
 * Runs the work of a statement section's list build (the traced block of DradaLioSectionFragment)
 * and hands back its result.
 */
class IdvGetSessionPollingUseCase {

    fun <T> startSessionIfValid(block: () -> T): T = block()
}
