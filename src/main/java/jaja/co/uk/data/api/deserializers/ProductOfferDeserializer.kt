package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.bind.TreeTypeAdapter
import events.JsonElementHelper
import jaja.co.uk.domain.entity.offers.ProductOffer
import jaja.co.uk.domain.entity.offers.ProductOffersSection
import solbevio.ProductOffersApiImpl
import t60.a0_2

public class ProductOfferDeserializer : JsonDeserializer<ProductOffersApiImpl.ProductOffers> {
    public override fun a(json: JsonElement, context: TreeTypeAdapter.a_2): ProductOffersApiImpl.ProductOffers {
        val items = json.f().t("items").c()
        val modularContent = json.f().t("modular_content").f()

        // Every modular_content entry becomes a section, whether or not any offer references it.
        val sections = modularContent.a.keys.map {
            val item = modularContent.t(it)
            val id = item.f().t("system").f().t("codename").k()
            val name = item.f().t("elements").f().t("name").f().t("value").k()
            val order = JsonElementHelper.getObject(item.f().t("elements").f(), "order")?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE

            ProductOffersSection(
                id = id,
                name = name,
                order = order,
            )
        }

        val offers = items.map { item ->
            val content = item.f().t("elements").f()
            // Offers are keyed by system.id, while sections are matched by codename below.
            val id = item.f().t("system").f().t("id").k()
            val sectionIds = content.t("section").f().t("value").c().map { it.g().k() }
            val title = content.t("offer_title").f().t("value").k()
            val subtitle = content.t("description").f().t("value").k()
            val buttonText = content.t("button_name").f().t("value").k()
            val order = JsonElementHelper.getObject(content, "order")?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE

            // Both images fall back to an empty string rather than null when no url can be read.
            val imageUrlBackground = a0_2.m0(content.t("background").f().t("value").c())?.f()?.t("url")?.k() ?: ""
            val imageUrlBody = a0_2.m0(content.t("body").f().t("value").c())?.f()?.t("url")?.k() ?: ""

            // Type and external_url may be absent and default to an empty string, but offer_title,
            // description, button_name and section have no such fallback.
            val type = content.t("type")?.f()?.t("value")?.let { a0_2.m0(it.c()) }?.f()?.t("codename")?.k() ?: ""
            val externalUrl = content.t("external_url")?.f()?.t("value")?.k() ?: ""

            val binCodeRange = JsonElementHelper.getObject(content, "bin_range")?.let { range ->
                JsonElementHelper.getArray(range)
            }

            // Matched sections keep modular_content order, not the order of the offer's list.
            // Unknown codenames are dropped, and a duplicate in the list adds nothing.
            val productOffersSectionFilter = mutableListOf<ProductOffersSection>()
            sections.forEach {
                if (sectionIds.contains(it.id)) productOffersSectionFilter.add(it)
            }

            // Each bin_range entry must be a JSON object with a name, and a missing bin_range
            // gives an empty list.
            val bins = binCodeRange?.map { ((it as JsonObject)).t("name").k() }?.let {
                a0_2.O0(it)
            } ?: emptyList()

            ProductOffer(
                id = id,
                title = title,
                subtitle = subtitle,
                buttonText = buttonText,
                imageUrlBackground = imageUrlBackground,
                imageUrlBody = imageUrlBody,
                order = order,
                type = type,
                externalUrl = externalUrl,
                sections = productOffersSectionFilter,
                binCodeRange = bins,
            )
        }

        return ProductOffersApiImpl.ProductOffers(
            productOffers = offers
        )
    }
}
