/*
 * Seeded lists of FAQ sections, questions, offer sections and offers are read afresh on each call
 * to items, which picks a branch by the requested type and builds a new map tree for the JSON
 * writer; an unknown type gets empty items and an empty modular_content.
 */
package localbackend

/**
 * The content service's items (FAQ sections and questions, offers) kept by the local back end
 * (stubs/), and their answer in the delivery API's JSON shape (items with elements whose "value"
 * holds the data, linked items in modular_content).
 */
class Content {
    class Section(val codename: String, val name: String, val order: Int, val subsections: List<SubSection>)
    class SubSection(val codename: String, val name: String, val order: Int, val questions: List<String>)
    class Question(
        val codename: String, val question: String, val answer: String, val order: Int,
        val top10: Boolean, val orderTop10: Int, val brands: Set<String>,
    )
    class OfferSection(val codename: String, val name: String, val order: Int)
    class Offer(
        val id: String, val title: String, val description: String, val button: String, val order: Int,
        val type: String, val externalUrl: String, val sections: List<String>, val binRanges: List<String>,
        val brands: Set<String>, val platforms: Set<String>,
    )

    val sections = mutableListOf<Section>()
    val questions = mutableListOf<Question>()
    val offerSections = mutableListOf<OfferSection>()
    val offers = mutableListOf<Offer>()

    /**
     * Each element here carries only its value, where an element of the delivery API also states
     * its type and name; the system blocks likewise give only a codename, plus an id for offers.
     */
    private fun v(value: Any?) = mapOf("value" to value)

    /** Items of [type], those of [brand] and [platform] where given (elements.x[contains]); offers' pictures under [assets]. */
    fun items(type: String, brand: String?, platform: String?, assets: String): Map<String, Any> = when (type) {
        "section" -> mapOf(
            "items" to sections.map {
                mapOf("system" to mapOf("codename" to it.codename), "elements" to mapOf(
                    "section" to v(it.name), "order" to v(it.order), "subsections" to v(it.subsections.map { s -> s.codename }),
                ))
            },
            "modular_content" to sections.flatMap { it.subsections }.associate {
                it.codename to mapOf("system" to mapOf("codename" to it.codename), "elements" to mapOf(
                    "subsection_name" to v(it.name), "order" to v(it.order), "questions" to v(it.questions),
                ))
            },
        )
        "question" -> mapOf(
            "items" to questions.filter { brand == null || brand in it.brands }.map {
                mapOf("system" to mapOf("codename" to it.codename), "elements" to mapOf(
                    "question" to v(it.question), "answer" to v(it.answer), "order" to v(it.order),
                    "top10" to v(if (it.top10) listOf(mapOf("name" to "true")) else emptyList()),
                    "order_top10" to v(it.orderTop10),
                ))
            },
            "modular_content" to emptyMap<String, Any>(),
        )
        "offer" -> mapOf(
            "items" to offers.filter { (brand == null || brand in it.brands) && (platform == null || platform in it.platforms) }
                .map {
                    mapOf("system" to mapOf("id" to it.id, "codename" to it.id), "elements" to mapOf(
                        "section" to v(it.sections), "offer_title" to v(it.title), "description" to v(it.description),
                        "button_name" to v(it.button), "order" to v(it.order),
                        "background" to v(listOf(mapOf("url" to "$assets/${it.id}/background.png"))),
                        "body" to v(listOf(mapOf("url" to "$assets/${it.id}/body.png"))),
                        "type" to v(listOf(mapOf("codename" to it.type))), "external_url" to v(it.externalUrl),
                        "bin_range" to v(it.binRanges.map { range -> mapOf("name" to range) }),
                    ))
                },
            "modular_content" to offerSections.associate {
                it.codename to mapOf("system" to mapOf("codename" to it.codename),
                    "elements" to mapOf("name" to v(it.name), "order" to v(it.order)))
            },
        )
        else -> mapOf("items" to emptyList<Any>(), "modular_content" to emptyMap<String, Any>())
    }

    companion object {
        fun seeded() = Content().apply {
            questions += Question("q_freeze", "How do I freeze my card?", "Open Card and tap Freeze card.", 1, true, 1, setOf("jaja", "examplemart"))
            questions += Question("q_repay", "How do I make a repayment?", "Tap Repay on Home and choose an amount.", 2, true, 2, setOf("jaja", "examplemart"))
            questions += Question("q_cashback", "How is cashback paid?", "Cashback builds up as you spend and can be moved to your balance.", 3, false, 99, setOf("jaja", "examplemart", "rewards"))
            sections += Section("s_card", "Your card", 1, listOf(SubSection("ss_manage", "Managing your card", 1, listOf("q_freeze"))))
            sections += Section("s_pay", "Payments", 2, listOf(SubSection("ss_repay", "Repayments", 1, listOf("q_repay", "q_cashback"))))
            offerSections += OfferSection("os_travel", "Travel", 1)
            offerSections += OfferSection("os_home", "Home", 2)
            offers += Offer("o_hotel", "10% off hotels", "Book a stay with your card.", "See offer", 1, "url",
                "https://offers.example/hotels", listOf("os_travel"), emptyList(), setOf("jaja", "examplemart"), setOf("android", "ios"))
            offers += Offer("o_sofa", "Free sofa delivery", "For cards in the 5355 range.", "Shop now", 2, "html",
                "https://offers.example/sofa", listOf("os_home"), listOf("^5355.*"), setOf("jaja", "examplemart"), setOf("android"))
        }
    }
}
