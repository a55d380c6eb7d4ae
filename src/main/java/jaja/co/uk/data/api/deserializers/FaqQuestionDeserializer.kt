/*
 * Turns a JSON response with an "items" array into an FaqQuestions list, making one Question per
 * entry. The entry's codename under "system" becomes the id. Its text, order values and top-10
 * options are read from "elements" through JsonElementHelper, and a missing part falls back to an
 * empty string, Int.MAX_VALUE or false.
 */
package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import events.JsonElementHelper
import solbevio.FaqQuestions

public class FaqQuestionDeserializer : JsonDeserializer<FaqQuestions> {
    public override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FaqQuestions {
        // The "items" key is required and must be an array; if it is missing or not an array, the
        // whole parse fails rather than giving an empty list.
        val questions = json.asJsonObject.get("items").asJsonArray.map { questionItem ->
            val item = questionItem.asJsonObject
            // Unlike the "elements" fields, the system codename has no fallback, so an entry
            // without it fails the parse.
            val id = item.get("system").asJsonObject.get("codename").asString
            val elements = JsonElementHelper.getObject(item, "elements")
            val questionText = elements?.let { JsonElementHelper.getObject(it, "question") }?.let { JsonElementHelper.getPrimitive(it) }?.asString ?: ""
            val answerText = elements?.let { JsonElementHelper.getObject(it, "answer") }?.let { JsonElementHelper.getPrimitive(it) }?.asString ?: ""
            // The raw options array, or null, is kept so the top10 flag can be worked out below.
            val top10 = elements?.let { JsonElementHelper.getObject(it, "top10") }?.let { JsonElementHelper.getArray(it) }
            // A missing order becomes Int.MAX_VALUE, so an unnumbered question compares greater
            // than any numbered one.
            val order = elements?.let { JsonElementHelper.getObject(it, "order") }?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE
            val orderTop10 = elements?.let { JsonElementHelper.getObject(it, "order_top10") }?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE

            // For example, options [{name:false}] give false, [{name:true}] gives true, and any
            // two options give true whatever their names.
            FaqQuestions.Question(
                index = order,
                top10Index = orderTop10,
                id = id,
                question = questionText,
                answer = answerText,
                // Two selected options always count as top 10; otherwise the first option decides.
                top10 = top10 != null && (top10.size() == 2 || (top10.size() != 0 && top10.get(0).asJsonObject.get("name").asBoolean)),
            )
        }
        return FaqQuestions(
            items = questions
        )
    }
}
