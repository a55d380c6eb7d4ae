/*
 * BannerContent draws a banner body: a box with the theme's banner background and shape, click
 * handling with a dismiss label, and the given focus requester. Inside the box it shows the
 * message as text limited to maxLines, with the theme's banner colour, style and inner padding.
 * AnimatedBanner creates it with its own dirty bits as changed, and those bits are remapped into
 * the text call.
 */
package app.compose.widgets

import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimensions
import androidx.compose.material3.a4_2
import androidx.compose.material3.x5_2
import androidx.compose.material3.z3_2
import androidx.compose.ui.platform.e2_2
import app.model.r2_2
import k0.p0_2
import p0.u3_2
import p0.y2_2

/**
 * changed is AnimatedBanner's dirty, so message's slot is at bits 4–6 and maxLines' slot is at
 * 16–18.
 */
class BannerContent(
    val modifier: androidx.compose.ui.e_2?,
    val onClick: (() -> Unit)?,
    val onLongClick: (() -> Unit)?,
    val changed: Int,
    val focusRequester: d1.t_2,
    val message: String?,
    val maxLines: Int,
) : (t.i_2, p0.j_2, Int) -> Unit {
    override fun invoke(
        p0: t.i_2,
        p1: p0.j_2,
        changedFlags: Int,
    ) {
        p1.e(-756821890)
        val colorsLocal = AppTheme.LocalColors
        val extendedColors = p1.w(colorsLocal) as AppColors
        app.pointer.H()
        val backgroundColor = extendedColors.bannerBackground
        val shape = (p1.w(a4_2.a_5) as z3_2).d
        val backgroundModifier = androidx.compose.foundation.c_2.a(modifier, backgroundColor, shape)
        val onClick = this.onClick
        // Clicks are enabled when either callback is non-null, so a banner with only onLongClick
        // still responds.
        val clickEnabled = onClick != null || onLongClick != null
        val clickLabel = b7.a_2.w(jaja.asda.co.uk.R.string.accessibility_tooltip_click_label_dismiss, p1)
        val onLongClick = this.onLongClick
        // The DismissAction is rebuilt when app.pointer.J(onClick) is true or p1.f() returns the
        // marker. A null onClick therefore still yields a callable wrapper that does nothing.
        p1.e(1157296644)
        val onClickChanged = app.pointer.J(onClick)
        var rememberedAction = p1.f()
        if (onClickChanged || rememberedAction == p0.j_2.a_2.a) {
            rememberedAction = DismissAction(onClick)
            app.pointer.D(rememberedAction)
        }
        app.pointer.H()
        val clickAction = rememberedAction as Function0<*>
        // The background is applied first, then the click handling with the dismiss label under
        // e2_2.a_5, and the focus requester last.
        val clickableModifier = androidx.compose.ui.focus.c_2.a(
            androidx.compose.ui.c_2.a(
                backgroundModifier,
                e2_2.a_5,
                androidx.compose.foundation.d_2(null, clickLabel, null, onLongClick, null, clickAction, clickEnabled)
            ),
            focusRequester
        )
        val alignment = a1.a_2.a_3.e
        val message = this.message
        val maxLines = this.maxLines
        p1.e(733328855)
        val measurePolicy = z.f_2.c(alignment, false, p1)
        p1.e(-1323940314)
        val compositeKeyHash = app.pointer.E()
        val localMap = app.pointer.B()
        val constructor = u1.g_2.a_2.b_5
        val skippableContent = s1.v_2.b(clickableModifier)
        // When p1.v() is not a p0.d_2, b7.a_2.r() runs and a NullPointerException is thrown before
        // p1.r().
        if (p1.v() !is p0.d_2) {
            b7.a_2.r()
            throw NullPointerException()
        }
        p1.r()
        // The same p1.m() result that picks the constructor path also forces the composite key
        // hash to be written below.
        if (p1.m()) {
            p1.x(constructor)
        } else {
            app.pointer.C()
        }
        u3_2.a(p1, measurePolicy, u1.g_2.a_2.f_4)
        u3_2.a(p1, localMap, u1.g_2.a_2.e_4)
        val setCompositeKeyHash = u1.g_2.a_2.i
        if (p1.m() || p1.f() != compositeKeyHash) {
            r2_2.b(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
        }
        hu.a_2.g(0, skippableContent, y2_2(p1), p1, 2058660585)
        p1.e(-756821890)
        val textColors = p1.w(colorsLocal) as AppColors
        app.pointer.H()
        val textColor = textColors.bannerContent
        val textStyle = (p1.w(AppTheme.LocalTypography) as AppTypography).bannerText
        val textModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.ui.e_2.a_2.c,
            (p1.w(AppTheme.LocalDimensions) as Dimensions).innerPadding
        )
        val textAlign = m2.h_2(3)
        val changed = this.changed

        // (changed shr 3) and 0xe moves message from bits 4–6 to 1–3, the first slot of the first
        // flags. (changed shr 6) and 0x1c00 moves maxLines from 16–18 to 10–12: maxLines is the
        // fourteenth argument and each flags int holds ten, so it falls in slot four of the second
        // int.
        x5_2.b(
            message,
            textModifier,
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            maxLines,
            0,
            null,
            textStyle,
            p1,
            (changed shr 3) and 0xe,
            (changed shr 6) and 0x1c00,
            56824,
        )
        p0_2.a(p1)
    }
}
