package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.internal.ki_2
import com.garsavex.sdk.internal.pc0
import com.garsavex.sdk.internal.pc_2
import com.garsavex.sdk.internal.qe0
import com.garsavex.sdk.internal.qe_2
import com.garsavex.sdk.internal.se0
import com.garsavex.sdk.internal.t20_2
import com.garsavex.sdk.internal.w50_2
import com.garsavex.sdk.internal.zf0
import e3.g_2

/**
 * ConstraintLayout that inflates its binding at construction and, through bindReason, fills image
 * c according to the reason type and styles image d and its background with the given resources
 * and tint. The tint passed to bindReason replaces the one set on b at construction.
 */
class GarsavexGuideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val errorColor = ColorStateList.valueOf(qe0.e.a().f())
    private val successColor = ColorStateList.valueOf(qe0.e.a().t())
    val binding: zf0 = zf0.a(se0.b(this), this)

    init {
        // Uses the same color source as errorColor; bindReason later overwrites this tint with
        // errorTint.
        binding.b.imageTintList = ColorStateList.valueOf(qe0.e.a().f())
    }

    fun bindReason(imageLoaderFactory: t20_2?, reason: ki_2?, iconRes: Int, backgroundRes: Int, errorTint: ColorStateList?) {
        with(binding) {
            // A null reason, or a reason of any other type, matches no branch, so c keeps its
            // previous image.
            when (reason) {
                is qe_2 -> {
                    imageLoaderFactory?.a(reason.a())?.a(c)
                }
                is pc_2 -> {
                    c
                        .setImageDrawable(g_2.a_2.a(resources, reason.a(), context.theme))
                }
                is pc0 -> {
                    // With no factory this branch does nothing, just as the qe_2 branch does
                    // through its safe calls.
                    if (imageLoaderFactory != null) {
                        var loader: w50_2 = imageLoaderFactory.a(reason.b())
                        reason.a()?.let {
                            // Falls back to the original loader when no variant exists
                            loader = loader.a(it) ?: loader
                        }

                        loader.a(c)
                    }
                }
            }

            d.setImageDrawable(i.a_2.a(context, iconRes))
            d.background = i.a_2.a(context, backgroundRes)
            // A null errorTint clears both tints, including the one init set on b.
            d.backgroundTintList = errorTint
            b.imageTintList = errorTint
        }
    }
}
