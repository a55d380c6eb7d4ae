/*
 * Koin module that binds AccountRepository to a new ChatMessageIdGenerator each time one is
 * requested.
 */
package app.di3

import app.chat.AccountRepository
import app.chat.ChatMessageIdGenerator
import org.koin.dsl.module

object AppModule {
    val module = module {
        factory<AccountRepository> { ChatMessageIdGenerator() }
    }
}
