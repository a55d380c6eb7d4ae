package faqdata

import app.config3.ScreenText

/** Finds the FAQ questions matching a search. */
interface FaqSearchApi {
    suspend fun fetch(query: String): List<ScreenText>
}
