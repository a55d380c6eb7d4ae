package app.network.service

/**
 * The chat back end. The app calls no endpoint of it yet; the client is created for it.
 */
interface ChatBackendApi
