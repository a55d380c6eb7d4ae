/*
 * ConstraintLayout toolbar that holds a logo image and a close button in its binding. At
 * construction the logo starts invisible. In the layout editor a bundled drawable is shown;
 * otherwise the logo may be fetched from the network using the loaded toolbar configuration.
 * Dependencies come from qe0.e at runtime and from locally created objects in edit mode.
 */
package com.garsavex.views

import af.d_2
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.internal.bj_2
import com.garsavex.sdk.internal.ff0
import com.garsavex.sdk.internal.hd0
import com.garsavex.sdk.internal.ja0_2
import com.garsavex.sdk.internal.oe_2
import com.garsavex.sdk.internal.qe0
import com.garsavex.sdk.internal.se0
import com.garsavex.sdk.internal.sx_2
import com.garsavex.sdk.internal.x9_2
import jaja.asda.co.uk.R

class GarsavexToolbar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    private val strings: ja0_2 = if (isInEditMode) x9_2() else qe0.e.e()
    private val logger = sx_2.b.a("GarsavexToolbar")

    private val binding = ff0.a(se0.b(this), this)

    private val resourceLoader: hd0

    init {

        val theme: bj_2 = if (isInEditMode) bj_2.u.a() else qe0.e.a()
        val featureFlags = if (isInEditMode) oe_2() else qe0.e.c()

        resourceLoader = hd0(context, theme)

        // INVISIBLE rather than GONE keeps the logo's space in the layout while nothing is shown.
        binding.b.visibility = INVISIBLE

        if (isInEditMode) {
            binding.b.setImageResource(R.drawable.vrff_ic_garsavex)
            binding.b.visibility = VISIBLE

        } else if (featureFlags == null || !featureFlags.p0() || theme.h() != d_2.e) {
            val configLoader = qe0.e.d()
            // The body runs only when configLoader.b() invokes it, and only then reads the toolbar
            // config.
            configLoader.b().b {
                val toolbarConfig = configLoader.config().toolbar()
                if (toolbarConfig.logo().isDefined) {
                    logger.trace {
                        "Setting loaded toolbar logo"
                    }
                    val imageLoaderFactory = imageLoaderFactory()
                    imageLoaderFactory
                        .createForNetwork(toolbarConfig.logo().get()).load(binding.b)
                } else {
                    logger.warn {
                        "Toolbar configuration did not contain any brand logos"
                    }
                }
            }
        }
    }


    /**
     * Shows the close icon and runs [closeAction] when it is tapped.
     */
    fun setCloseAction(closeAction: () -> Unit) {
        with(binding.c) {
            visibility = VISIBLE
            // The label text comes from strings, which is an x9_2 in edit mode.
            contentDescription = strings.i1()
            setOnClickListener { closeAction() }
            setImageDrawable(resourceLoader.e(R.drawable.vrff_ic_close))
        }
    }
}
