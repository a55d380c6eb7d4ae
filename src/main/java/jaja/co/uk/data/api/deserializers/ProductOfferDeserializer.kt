/*
 * Parses a product offers response in two passes. First, every entry in "modular_content" becomes
 * a ProductOffersSection. Then each entry in "items" becomes a ProductOffer that is given the
 * sections whose codename it lists. The offer's text fields are required. Its images, type,
 * external URL and BIN ranges fall back to empty values when absent.
 */
package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import events.JsonElementHelper
import jaja.co.uk.domain.entity.offers.ProductOffer
import jaja.co.uk.domain.entity.offers.ProductOffersSection
import solbevio.ProductOffersAPIImpl

public class ProductOfferDeserializer : JsonDeserializer<ProductOffersAPIImpl.ProductOffers> {
    public override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): ProductOffersAPIImpl.ProductOffers {
        val items = json.asJsonObject.get("items").asJsonArray
        val modularContent = json.asJsonObject.get("modular_content").asJsonObject

        // Every modular_content entry is treated as a section, and each needs system.codename and
        // elements.name.value, or the parse fails. The order follows Gson's JsonObject key order,
        // which is insertion order.
        val sections = modularContent.keySet().map {
            val item = modularContent.get(it)
            val id = item.asJsonObject.get("system").asJsonObject.get("codename").asString
            val name = item.asJsonObject.get("elements").asJsonObject.get("name").asJsonObject.get("value").asString
            val order = JsonElementHelper.getObject(item.asJsonObject.get("elements").asJsonObject, "order")?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE

            ProductOffersSection(
                id = id,
                name = name,
                order = order,
            )
        }

        val offers = items.map { item ->
            val content = item.asJsonObject.get("elements").asJsonObject
            // Offers are identified by system.id, while sections are matched by system.codename.
            val id = item.asJsonObject.get("system").asJsonObject.get("id").asString
            // The "section" value must be an array of codename strings.
            val sectionIds = content.get("section").asJsonObject.get("value").asJsonArray.map { it.asJsonPrimitive.asString }
            // The title, description and button fields have no fallback; a missing one fails the
            // whole response.
            val title = content.get("offer_title").asJsonObject.get("value").asString
            val subtitle = content.get("description").asJsonObject.get("value").asString
            val buttonText = content.get("button_name").asJsonObject.get("value").asString
            val order = JsonElementHelper.getObject(content, "order")?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE

            // Only the first asset's url is used, and an empty asset array gives an empty string.
            val imageUrlBackground = content.get("background").asJsonObject.get("value").asJsonArray.firstOrNull()?.asJsonObject?.get("url")?.asString ?: ""
            val imageUrlBody = content.get("body").asJsonObject.get("value").asJsonArray.firstOrNull()?.asJsonObject?.get("url")?.asString ?: ""

            // Each step is null-safe, so a missing "type" key, value or option gives an empty
            // string, and only the first selected option's codename is used.
            val type = content.get("type")?.asJsonObject?.get("value")?.let { it.asJsonArray.firstOrNull() }?.asJsonObject?.get("codename")?.asString ?: ""
            val externalUrl = content.get("external_url")?.asJsonObject?.get("value")?.asString ?: ""

            // The result is null when the offer has no bin_range, and it becomes an empty list
            // below.
            val binCodeRange = JsonElementHelper.getObject(content, "bin_range")?.let { range ->
                JsonElementHelper.getArray(range)
            }

            // The filter walks sections rather than sectionIds, so the result follows
            // modular_content order and ignores duplicates. For example, ids [b, a, a] with
            // sections in order a, b give [a, b]; ids that match no section are dropped.
            val productOffersSectionFilter = mutableListOf<ProductOffersSection>()
            sections.forEach {
                if (sectionIds.contains(it.id)) productOffersSectionFilter.add(it)
            }

            // Each range entry must be a JSON object with a string "name", or the cast or read
            // fails, and only those names are kept.
            val bins = binCodeRange?.map { ((it as JsonObject)).get("name").asString }?.toList() ?: emptyList()

            ProductOffer(
                id = id,
                title = title,
                description = subtitle,
                button = buttonText,
                background = imageUrlBackground,
                url = imageUrlBody,
                index = order,
                offerType = type,
                externalUrl = externalUrl,
                sections = productOffersSectionFilter,
                allowedBinRanges = bins,
            )
        }

        return ProductOffersAPIImpl.ProductOffers(
            items = offers
        )
    }
}
