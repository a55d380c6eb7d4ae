package jaja.co.uk.data.api.deserializers

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TreeTypeAdapter
import events.JsonElementHelper
import solbevio.FaqQuestions

public class FaqQuestionDeserializer : JsonDeserializer<FaqQuestions> {
    public override fun a(json: JsonElement, context: TreeTypeAdapter.a_2?): FaqQuestions {
        val questions = json.f().t("items").c().map { questionItem ->
            val item = questionItem.f()
            // Unlike the element fields, id has no fallback, so each item must carry
            // system.codename.
            val id = item.t("system").f().t("codename").k()
            // Elements is optional, and when it is absent every field below takes its default
            // instead of failing.
            val elements = JsonElementHelper.getObject(item, "elements")
            val questionText = elements?.let { JsonElementHelper.getObject(it, "question") }?.let { JsonElementHelper.getPrimitive(it) }?.k() ?: ""
            val answerText = elements?.let { JsonElementHelper.getObject(it, "answer") }?.let { JsonElementHelper.getPrimitive(it) }?.k() ?: ""
            // A missing top10 array, or an empty one, yields false below.
            val top10 = elements?.let { JsonElementHelper.getObject(it, "top10") }?.let { JsonElementHelper.getArray(it) }
            // A missing order becomes Int.MAX_VALUE, so an ascending sort places that question
            // after every ordered one.
            val order = elements?.let { JsonElementHelper.getObject(it, "order") }?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE
            val orderTop10 = elements?.let { JsonElementHelper.getObject(it, "order_top10") }?.let { JsonElementHelper.getPrimitive(it) }?.m() ?: Int.MAX_VALUE

            FaqQuestions.Question(
                order = order,
                orderTop10 = orderTop10,
                id = id,
                questionText = questionText,
                answerText = answerText,
                // Two selected options always count as top 10; otherwise the first option decides.
                top10 = top10 != null && (top10.a.size == 2 || (top10.a.size != 0 && top10.a[0].f().t("name").a())),
            )
        }
        return FaqQuestions(
            questions = questions
        )
    }
}
