package app.di29

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DefaultDateTypeAdapter
import com.google.gson.internal.sql.a_2
import com.google.gson.u_2
import jaja.co.uk.data.api.deserializers.FaqQuestionDeserializer
import jaja.co.uk.data.api.deserializers.FaqRewardsQuestionDeserializer
import jaja.co.uk.data.api.deserializers.FaqSectionDeserializer
import jaja.co.uk.data.api.deserializers.ProductOfferDeserializer
import jaja.co.uk.util.gson.GMTDateDeserializer
import solbevio.FaqQuestions
import solbevio.FaqRewardsQuestions
import solbevio.FaqSections
import solbevio.ProductOfferData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.text.DateFormat
import java.util.Collections
import java.util.Date

object GsonDefinition : (Scope, ParametersHolder) -> Gson {
    override fun invoke(scope: Scope, params: ParametersHolder): Gson {
        val builder = GsonBuilder()
        // Set before the builder's fields are read below, so the constructed Gson sees it.
        builder.k = true
        builder.a(FaqSectionDeserializer(), FaqSections::class.java)
        builder.a(FaqQuestionDeserializer(), FaqQuestions::class.java)
        builder.a(ProductOfferDeserializer(), ProductOfferData.ProductOffers::class.java)
        // GMTDateDeserializer is a registered adapter, so it is checked before the pattern-based
        // date factories added later.
        builder.a(GMTDateDeserializer(), Date::class.java)
        builder.a(FaqRewardsQuestionDeserializer(), FaqRewardsQuestions::class.java)
        // A non-blank pattern always takes the pattern branch below; a blank or whitespace-only
        // one falls back to date and time styles.
        builder.g = "yyyy-MM-dd'T'HH:mm:ss"

        // Assembles the Gson instance from the builder's settings
        val factories = builder.e
        val hierarchyFactories = builder.f
        // Three extra slots leave room for the date, SQL timestamp and SQL date factories.
        val allFactories = ArrayList<u_2?>(factories.size + hierarchyFactories.size + 3)
        allFactories.addAll(factories)
        // Reversed so that the adapter registered last is consulted first.
        Collections.reverse(allFactories)
        val reversedHierarchyFactories = ArrayList(hierarchyFactories)
        Collections.reverse(reversedHierarchyFactories)
        // Hierarchy factories come after all direct registrations and are reversed the same way.
        allFactories.addAll(reversedHierarchyFactories)
        val datePattern = builder.g
        val sqlTypesSupported = a_2.a
        val dateType = DefaultDateTypeAdapter.a_2.b
        run dateFactories@{
            val dateFactory: u_2?
            var sqlTimestampFactory: u_2? = null
            val sqlDateFactory: u_2?
            if (datePattern != null && datePattern.trim { it <= ' ' }.isNotEmpty()) {
                dateFactory = dateType.b(datePattern)
                // The SQL factories exist only when the SQL types are available at runtime.
                if (sqlTypesSupported) {
                    sqlTimestampFactory = a_2.c.b(datePattern)
                    sqlDateFactory = a_2.b.b(datePattern)
                } else {
                    sqlDateFactory = null
                }
            } else {
                val dateStyle = builder.h
                if (dateStyle == DateFormat.DEFAULT) {
                    // With the default date style, no date factories are added at all.
                    return@dateFactories
                }
                val timeStyle = builder.i
                // The same applies when only the time style is left at its default.
                if (timeStyle == DateFormat.DEFAULT) {
                    return@dateFactories
                }
                dateFactory = dateType.a(dateStyle, timeStyle)
                if (sqlTypesSupported) {
                    sqlTimestampFactory = a_2.c.a(dateStyle, timeStyle)
                    sqlDateFactory = a_2.b.a(dateStyle, timeStyle)
                } else {
                    sqlDateFactory = null
                }
            }
            // Date factories come after all user-registered ones, so user adapters win for Date.
            allFactories.add(dateFactory)
            if (sqlTypesSupported) {
                // Both SQL factories are added together, after the plain Date factory.
                allFactories.add(sqlTimestampFactory)
                allFactories.add(sqlDateFactory)
            }
        }
        // The registered factory lists are copied, so later changes to the builder do not reach
        // this instance; allFactories is handed over as is.
        return Gson(
            builder.a,
            builder.c,
            HashMap(builder.d),
            builder.j,
            builder.k,
            builder.l,
            builder.b,
            ArrayList(factories),
            ArrayList(hierarchyFactories),
            allFactories,
            builder.m,
            builder.n,
            ArrayList(builder.o)
        )
    }
}
