package app.network.service

/**
 * The chat provider's REST API. The app calls no endpoint of it yet; the client is created for it.
 */
interface TwilioApi
