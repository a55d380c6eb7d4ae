package app.di29

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import jaja.co.uk.data.api.deserializers.FaqQuestionDeserializer
import jaja.co.uk.data.api.deserializers.FaqRewardsQuestionDeserializer
import jaja.co.uk.data.api.deserializers.FaqSectionDeserializer
import jaja.co.uk.data.api.deserializers.ProductOfferDeserializer
import jaja.co.uk.util.gson.GMTDateDeserializer
import solbevio.FaqQuestions
import solbevio.FaqRewardsQuestions
import solbevio.FaqSections
import solbevio.ProductOffersAPIImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Date

object GsonDefinition : (Scope, ParametersHolder) -> Gson {
    override fun invoke(scope: Scope, params: ParametersHolder): Gson {
        val builder = GsonBuilder()
        // Set before the Gson is created below, so the constructed Gson sees it.
        builder.enableComplexMapKeySerialization()
        builder.registerTypeAdapter(FaqSections::class.java, FaqSectionDeserializer())
        builder.registerTypeAdapter(FaqQuestions::class.java, FaqQuestionDeserializer())
        builder.registerTypeAdapter(ProductOffersAPIImpl.ProductOffers::class.java, ProductOfferDeserializer())
        // GMTDateDeserializer is a registered adapter, so it is checked before the pattern-based
        // date factories added later.
        builder.registerTypeAdapter(Date::class.java, GMTDateDeserializer())
        builder.registerTypeAdapter(FaqRewardsQuestions::class.java, FaqRewardsQuestionDeserializer())
        // A non-blank pattern gives the pattern-based date factories; user adapters still win for
        // Date because they come first.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return builder.create()
    }
}
