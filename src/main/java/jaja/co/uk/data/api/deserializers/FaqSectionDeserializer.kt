/*
 * Builds a two-level FAQ tree: each entry in "items" is a root section, and its "subsections" list
 * holds codenames. Each codename is looked up as a key in the sibling "modular_content" object to
 * build that subsection. Question ids are kept as codename strings and are not resolved into
 * question texts here.
 */
package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import events.JsonElementHelper
import solbevio.FaqSections

public class FaqSectionDeserializer : JsonDeserializer<FaqSections> {

    public override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FaqSections {
        // "modular_content" is read at the start and must be present even when no section lists
        // any subsections.
        val modularContent = json.asJsonObject.get("modular_content").asJsonObject
        val items = json.asJsonObject.get("items").asJsonArray
        val sections = items.map { sectionItem ->
            val section = sectionItem.asJsonObject
            val id = section.get("system").asJsonObject.get("codename").asString
            // The name and order reads call section.get("elements").asJsonObject directly, so a
            // section without "elements" fails here, even though the subsection lookup below would
            // tolerate it.
            val name = JsonElementHelper.getObject(section.get("elements").asJsonObject, "section")?.let { JsonElementHelper.getPrimitive(it) }?.asString ?: ""
            val order = JsonElementHelper.getObject(section.get("elements").asJsonObject, "order")?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE
            val subSectionIds = JsonElementHelper.getObject(section, "elements")?.let { JsonElementHelper.getObject(it, "subsections") }?.let { JsonElementHelper.getArray(it) }?.map { it.asString } ?: emptyList()
            // Subsections keep the order of the codenames in the section's list, not their order
            // in modular_content.
            val subSections = subSectionIds.map { subSectionId ->
                val subSection = modularContent.get(subSectionId).asJsonObject
                val questionIds = JsonElementHelper.getObject(subSection, "elements")?.let { JsonElementHelper.getObject(it, "questions") }?.let { JsonElementHelper.getArray(it) }?.map { it.asString } ?: emptyList()
                // As with the root order, this read needs the subsection's "elements" object to
                // exist, and a missing order gives Int.MAX_VALUE.
                val subOrder = JsonElementHelper.getObject(subSection.get("elements").asJsonObject, "order")?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE
                val subName = JsonElementHelper.getObject(subSection, "elements")?.let { JsonElementHelper.getObject(it, "subsection_name") }?.let { JsonElementHelper.getPrimitive(it) }?.asString ?: ""
                FaqSections.SubSection(
                    id = subSectionId,
                    name = subName,
                    index = subOrder,
                    questions = questionIds
                )
            }
            FaqSections.RootSection(
                id = id,
                name = name,
                index = order,
                subSections = subSections
            )
        }
        return FaqSections(items = sections)
    }
}
