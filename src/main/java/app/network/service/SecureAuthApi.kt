package app.network.service

/**
 * The secure customer authentication service. The app calls no endpoint of it yet; the client is created for it.
 */
interface SecureAuthApi
