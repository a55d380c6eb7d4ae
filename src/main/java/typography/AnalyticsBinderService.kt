package typography

import android.graphics.Paint
import android.text.method.TransformationMethod

/** The shift that removes a text view's top font padding when its text is drawn. */
object AnalyticsBinderService {
    /**
     * The font's extra top padding (top above ascent) as a negative shift, so the first line's
     * ascent starts at the view's top. The transformation method does not change the metrics.
     */
    @JvmStatic
    fun getBaselineOffset(metrics: Paint.FontMetricsInt, transformationMethod: TransformationMethod?): Float =
        (metrics.top - metrics.ascent).toFloat()
}
