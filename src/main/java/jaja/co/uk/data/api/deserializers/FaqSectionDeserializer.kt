package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TreeTypeAdapter
import events.JsonElementHelper
import solbevio.FaqSections

public class FaqSectionDeserializer : JsonDeserializer<FaqSections> {

    public override fun a(json: JsonElement, context: TreeTypeAdapter.a_2): FaqSections {
        // Subsections are not nested in items; each one is looked up here by the codenames its
        // section lists.
        val modularContent = json.f().t("modular_content").f()
        val items = json.f().t("items").c()
        val sections = items.map { sectionItem ->
            val section = sectionItem.f()
            val id = section.t("system").f().t("codename").k()
            // Name and order read section.elements without the helper's null handling, so every
            // section needs an elements object.
            val name = JsonElementHelper.getObject(section.t("elements").f(), "section")?.let { JsonElementHelper.getPrimitive(it) }?.k() ?: ""
            val order = JsonElementHelper.getObject(section.t("elements").f(), "order")?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE
            val subSectionIds = JsonElementHelper.getObject(section, "elements")?.let { JsonElementHelper.getObject(it, "subsections") }?.let { JsonElementHelper.getArray(it) }?.map { it.k() } ?: emptyList()
            // Subsections keep the order of the listed codenames; their order field is stored but
            // not applied here.
            val subSections = subSectionIds.map { subSectionId ->
                val subSection = modularContent.t(subSectionId).f()
                // Questions are kept as codenames only and are not resolved against
                // modular_content.
                val questionIds = JsonElementHelper.getObject(subSection, "elements")?.let { JsonElementHelper.getObject(it, "questions") }?.let { JsonElementHelper.getArray(it) }?.map { it.k() } ?: emptyList()
                val subOrder = JsonElementHelper.getObject(subSection.t("elements").f(), "order")?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE
                val subName = JsonElementHelper.getObject(subSection, "elements")?.let { JsonElementHelper.getObject(it, "subsection_name") }?.let { JsonElementHelper.getPrimitive(it) }?.k() ?: ""
                FaqSections.SubSection(
                    id = subSectionId,
                    name = subName,
                    order = subOrder,
                    questionIds = questionIds
                )
            }
            FaqSections.RootSection(
                id = id,
                name = name,
                order = order,
                subsections = subSections
            )
        }
        return FaqSections(sections = sections)
    }
}
