package analytics

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The Retrofit converter factory that every client puts ahead of Gson: plain strings and
 * primitives go as text (e.g. the chat status), everything else falls through to Gson.
 */
class Analytics : Converter.Factory() {
    private val scalars = ScalarsConverterFactory.create()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = scalars.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
