package app.config2

/** The chat message store the core module provides; no caller reads a member of it. */
interface ChatMessageStore
