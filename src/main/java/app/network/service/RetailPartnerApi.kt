package app.network.service

/**
 * The retail partner's adapter service. The app calls no endpoint of it yet; the client is created for it.
 */
interface RetailPartnerApi
