/*
 * Turns a JSON response with an "items" array into FaqRewardsQuestions, making one
 * RewardsFaqQuestion per entry from the question, answer and order fields under "elements".
 */
package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializationContext
import java.lang.reflect.Type
import events.JsonElementHelper
import solbevio.FaqRewardsQuestions
import app.rewards.RewardsFaqQuestion

public class FaqRewardsQuestionDeserializer : JsonDeserializer<FaqRewardsQuestions> {
    public override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FaqRewardsQuestions {
        // A missing or non-array "items" fails the parse, but an entry without "elements" still
        // yields a question with empty texts.
        val questions = json.asJsonObject.get("items").asJsonArray.map { questionItem ->
            val item = questionItem.asJsonObject
            val elements = JsonElementHelper.getObject(item, "elements")
            val questionText = elements?.let { JsonElementHelper.getObject(it, "question") }?.let { JsonElementHelper.getPrimitive(it) }?.asString ?: ""
            val answerText = elements?.let { JsonElementHelper.getObject(it, "answer") }?.let { JsonElementHelper.getPrimitive(it) }?.asString ?: ""
            // A missing order becomes Int.MAX_VALUE, so such entries compare greater than any
            // numbered one.
            val order = elements?.let { JsonElementHelper.getObject(it, "order") }?.let { JsonElementHelper.getPrimitive(it) }?.asInt ?: Int.MAX_VALUE

            // Unlike FaqQuestions, no system codename is read, so these questions carry no id.
            RewardsFaqQuestion(
                question = questionText,
                answer = answerText,
                order = order
            )
        }
        return FaqRewardsQuestions(
            items = questions
        )
    }
}
