package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TreeTypeAdapter
import events.JsonElementHelper
import solbevio.FaqRewardsQuestions
import app.rewards.RewardsFaqQuestion

public class FaqRewardsQuestionDeserializer : JsonDeserializer<FaqRewardsQuestions> {
    public override fun a(json: JsonElement, context: TreeTypeAdapter.a_2?): FaqRewardsQuestions {
        // Questions keep the response order because no sorting happens here.
        val questions = json.f().t("items").c().map { questionItem ->
            val item = questionItem.f()
            // A missing elements object is tolerated, and question and answer then become empty
            // strings.
            val elements = JsonElementHelper.getObject(item, "elements")
            val questionText = elements?.let { JsonElementHelper.getObject(it, "question") }?.let { JsonElementHelper.getPrimitive(it) }?.k() ?: ""
            val answerText = elements?.let { JsonElementHelper.getObject(it, "answer") }?.let { JsonElementHelper.getPrimitive(it) }?.k() ?: ""
            // A missing order becomes Int.MAX_VALUE, so an ascending sort places that question
            // after every ordered one.
            val order = elements?.let { JsonElementHelper.getObject(it, "order") }?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE

            RewardsFaqQuestion(
                questionText = questionText,
                answerText = answerText,
                order = order
            )
        }
        return FaqRewardsQuestions(
            questions = questions
        )
    }
}
