package app.network.service

/**
 * The content service's other item types. The app calls no endpoint of it yet; the client is created for it.
 */
interface SolbevioContentApi
