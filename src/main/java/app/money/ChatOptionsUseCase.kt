package app.money

/** The live-chat options' use case; the sub-options screen holds it and calls nothing on it. */
class ChatOptionsUseCase
