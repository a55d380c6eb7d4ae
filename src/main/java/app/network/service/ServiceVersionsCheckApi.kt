package app.network.service

/**
 * The service-versions service's check. The app calls no endpoint of it yet; the client is created for it.
 */
interface ServiceVersionsCheckApi
