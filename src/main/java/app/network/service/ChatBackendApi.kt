package app.network.service

/**
 * The chat back end's client (the "chat" Retrofit): the chat history and token calls of [ChatApi].
 */
interface ChatBackendApi : ChatApi
