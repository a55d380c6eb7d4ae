package app.config

/** Each [Brand] identifies a unique product. It does not necessarily represent the name of the business that
 * produces it, as each business may produce multiple products.
 *
 * Each product has a unique product ID. */
enum class Brand constructor(
    val shortName: String,
    val productId: Long,
) {
    JAJA_ONE("jaja", 1),
    JAJA_VANTA("jaja", 4),

    AA("aa", 3),
    BANK_OF_IRELAND(
        "boi",
        2,
    ),
    ASDA("asda", 5),
    ;

    companion object {
        /**
         * Matching is by shortName in declaration order, so for a shared shortName the earliest
         * entry wins. An unknown flavour throws IllegalStateException.
         */
        fun fromBuildFlavour(buildFlavour: String) = entries.firstOrNull { entry ->
            entry.shortName == buildFlavour
        } ?: error("Unknown build flavour $buildFlavour, cannot resolve brand")
    }
}
