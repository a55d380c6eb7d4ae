package app.config2

/**
 * The configuration the web journeys read around their host set-up and before the journey page
 * loads. AppConfigProvider implements it.
 */
interface ClientService {
    fun beginHostSetup()

    fun endHostSetup()

    fun prepareForLoad()
}
