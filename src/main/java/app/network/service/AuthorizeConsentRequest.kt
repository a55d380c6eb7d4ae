package app.network.service

/**
 * The (empty) body of authorising an open-banking consent.
 */
class AuthorizeConsentRequest
