package app.network.service

/**
 * The partner adapter service. The app calls no endpoint of it yet; the client is created for it.
 */
interface PartnerAdapterApi
