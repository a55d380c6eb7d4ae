/*
 * Banner fills each parameter whose defaults bit is set with a fixed value and builds an offset
 * from offsetX and offsetY. It then passes alignment, offset, onDismissRequest, properties and a
 * content lambda to r2.h_2.b. The content lambda calls AnimatedBanner, which keeps a d1.t_2
 * requester and a visibility state that starts at initiallyVisible and targets true, and draws
 * BannerContent through t.h_2.b. Both functions pack a 3-bit slot per parameter into a dirty int,
 * skip their body when the mask test passes and s() is true, and give the scope from Z() a lambda
 * that calls them again.
 */
package app.compose.widgets

import app.graphics.l1_2
import p0.y0_2
import r2.b0_2
import app.fling.k0_2
import app.fling.r0_2
import u.p0_2

/**
 * defaults has one bit per parameter in declaration order, from 1 for modifier to 0x200 for
 * maxLines. changed has 3 bits per parameter from bit 1 upward: modifier 0xe, text 0x70, up to
 * maxLines 0x70000000. A slot is filled in below only when the caller left it empty.
 */
fun Banner(
    modifier: androidx.compose.ui.e_2?,
    text: String,
    alignment: a1.a_2?,
    offsetY: Int,
    offsetX: Int,
    onDismissRequest: (() -> Unit)?,
    properties: b0_2?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    maxLines: Int,
    composer: p0.j_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val composerImpl = composer.p(-1746104790)
    val modifierDefault = defaults and 1
    // A defaulted modifier gets 6, both lower bits of its slot. Otherwise it gets 4 or 2 from
    // composerImpl.J, and Ints and lambdas use i and l in the same way, for example 2048 or 1024
    // for offsetY at bits 10–12.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.J(text)) 32 else 16)
    }
    val alignmentDefault = defaults and 4
    if (alignmentDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.J(alignment)) 256 else 128)
    }
    val offsetYDefault = defaults and 8
    if (offsetYDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(offsetY)) 2048 else 1024)
    }
    val offsetXDefault = defaults and 0x10
    if (offsetXDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(offsetX)) 16384 else 8192)
    }
    val onDismissRequestDefault = defaults and 0x20
    var currentOnDismissRequest = onDismissRequest
    if (onDismissRequestDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.l(onDismissRequest)) 131072 else 65536)
    }
    val propertiesDefault = defaults and 0x40
    if (propertiesDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.J(properties)) 1048576 else 524288)
    }
    val onClickDefault = defaults and 0x80
    if (onClickDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.l(onClick)) 8388608 else 4194304)
    }
    val onLongClickDefault = defaults and 0x100
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.l(onLongClick)) 67108864 else 33554432)
    }
    val maxLinesDefault = defaults and 0x200
    if (maxLinesDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.i(maxLines)) 536870912 else 268435456)
    }
    // These are overwritten only in the non-skipping branch. A skip keeps the passed arguments
    // even when a defaults bit is set, and the scope lambda sends the same defaults again, so the
    // next full run reapplies them.
    var currentOffsetY = offsetY
    var currentOffsetX = offsetX
    var currentMaxLines = maxLines
    val currentModifier: androidx.compose.ui.e_2?
    val currentAlignment: a1.a_2?
    val currentProperties: b0_2?
    val currentOnClick: (() -> Unit)?
    val currentOnLongClick: (() -> Unit)?
    // Skips when no parameter has changed
    if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.s()) {
        composerImpl.z()
        currentModifier = modifier
        currentAlignment = alignment
        currentProperties = properties
        currentOnClick = onClick
        currentOnLongClick = onLongClick
    } else {
        // The defaults on a full run are modifier e_2.a_2.c, alignment a1.a_2.a_3.b, both offsets
        // 0, no callbacks, properties b0_2(true, false, 62) and maxLines 5.
        currentModifier = if (modifierDefault != 0) androidx.compose.ui.e_2.a_2.c else modifier
        currentAlignment = if (alignmentDefault != 0) a1.a_2.a_3.b else alignment
        if (offsetYDefault != 0) {
            currentOffsetY = 0
        }
        if (offsetXDefault != 0) {
            currentOffsetX = 0
        }
        if (onDismissRequestDefault != 0) {
            currentOnDismissRequest = null
        }
        currentProperties = if (propertiesDefault != 0) b0_2(true, false, 62) else properties
        currentOnClick = if (onClickDefault != 0) null else onClick
        currentOnLongClick = if (onLongClickDefault != 0) null else onLongClick
        if (maxLinesDefault != 0) {
            currentMaxLines = 5
        }
        // offsetX comes first and offsetY second, so with both defaulted this is built from (0,
        // 0).
        val offset = com.google.gson.internal.g_2.a(currentOffsetX, currentOffsetY)
        val contentModifier = currentModifier
        val contentOnClick = currentOnClick
        val contentOnLongClick = currentOnLongClick
        val contentMaxLines = currentMaxLines
        val contentDirty = dirty
        // Inside the lambda only bits 0, 1 and 3 of contentChanged are tested, and it skips only
        // when bit 1 alone is set and s() is true.
        val content = w0.b_2.b(composerImpl, 1609585293, { contentComposer: p0.j_2, contentChanged: Int ->
            if ((contentChanged and 0xb) == 2 && contentComposer.s()) {
                contentComposer.z()
            } else {
                // Shifting by 15 moves onClick from bits 22–24 to 7–9 and onLongClick from 25–27
                // to 10–12. Shifting by 12 moves maxLines from 28–30 to 16–18. These are
                // AnimatedBanner's slots for those parameters, and modifier and text stay at 1–3
                // and 4–6. The initiallyVisible slot gets no bits, and defaults 16 marks it
                // defaulted, so it becomes false.
                val shifted = contentDirty shr 15
                AnimatedBanner(
                    contentModifier,
                    text,
                    contentOnClick,
                    contentOnLongClick,
                    false,
                    contentMaxLines,
                    contentComposer,
                    (contentDirty and 0xe) or (contentDirty and 0x70) or (shifted and 0x380) or
                        (shifted and 0x1c00) or ((contentDirty shr 12) and 0x70000),
                    16,
                )
            }
        })
        // Shifting by 9 moves onDismissRequest from 16–18 to 7–9 and properties from 19–21 to
        // 10–12. Shifting by 6 moves alignment from 7–9 to 1–3. 0x6000 sets bits 13–14 for
        // content, and offset gets no bits.
        val shiftedDirty = dirty shr 9
        r2.h_2.b(
            currentAlignment,
            offset,
            currentOnDismissRequest,
            currentProperties,
            content,
            composerImpl,
            (shiftedDirty and 0x380) or (((dirty shr 6) and 0xe) or 0x6000) or (shiftedDirty and 0x1c00),
            0,
        )
    }
    // The stored lambda passes the values from this run, with changed or-ed with 1 before
    // ca.x9_2.F and defaults unchanged.
    val scope = composerImpl.Z()
    if (scope != null) {
        val scopeOffsetY = currentOffsetY
        val scopeOffsetX = currentOffsetX
        val scopeOnDismissRequest = currentOnDismissRequest
        val scopeMaxLines = currentMaxLines
        // Re-runs this call when the scope is recomposed
        scope.d = { scopeComposer: p0.j_2, _: Int ->
            Banner(
                currentModifier,
                text,
                currentAlignment,
                scopeOffsetY,
                scopeOffsetX,
                scopeOnDismissRequest,
                currentProperties,
                currentOnClick,
                currentOnLongClick,
                scopeMaxLines,
                scopeComposer,
                ca.x9_2.F(changed or 1),
                defaults,
            )
        }
    }
}

/**
 * initiallyVisible is read only when the visibility state is first built. Banner always passes
 * defaults 16, so from there the state starts at false.
 */
fun AnimatedBanner(
    modifier: androidx.compose.ui.e_2?,
    text: String?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    initiallyVisible: Boolean,
    maxLines: Int,
    composer: p0.j_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.p(1686136784)
    val modifierDefault = defaults and 1
    // The slots are modifier 1–3, text 4–6, onClick 7–9, onLongClick 10–12, initiallyVisible 13–15
    // and maxLines 16–18.
    var dirty: Int
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.J(text)) 32 else 16)
    }
    val onClickDefault = defaults and 4
    var currentOnClick = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.l(onClick)) 256 else 128)
    }
    val onLongClickDefault = defaults and 8
    var currentOnLongClick = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.l(onLongClick)) 2048 else 1024)
    }
    val visibleDefault = defaults and 0x10
    var currentVisible = initiallyVisible
    if (visibleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.c(initiallyVisible)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(maxLines)) 131072 else 65536)
    }
    // 74898 is 0x12492 under mask 0x5b6db, the same per-slot test as in Banner cut to six slots.
    if ((0x5b6db and dirty) == 74898 && composerImpl.s()) {
        composerImpl.z()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.e_2.a_2.c
        }
        if (onClickDefault != 0) {
            currentOnClick = null
        }
        currentOnLongClick = if (onLongClickDefault != 0) null else currentOnLongClick
        if (visibleDefault != 0) {
            currentVisible = false
        }
        // A new d1.t_2 is built and passed to J0 only when g0 returns the p0.j_2.a_2.a marker. Any
        // other result is cast and used as the requester.
        composerImpl.e(-492369756)
        var rememberedRequester = composerImpl.g0()
        val empty = p0.j_2.a_2.a
        if (rememberedRequester == empty) {
            rememberedRequester = d1.t_2()
            composerImpl.J0(rememberedRequester)
        }
        composerImpl.W(false)
        val focusRequester = rememberedRequester as d1.t_2
        // BannerFocusEffect is rebuilt when composerImpl.J(focusRequester) is true or g0 returns
        // the marker, and the result goes to y0_2.d with the key Unit.
        composerImpl.e(1157296644)
        val requesterChanged = composerImpl.J(focusRequester)
        var focusEffect = composerImpl.g0()
        if (requesterChanged || focusEffect == empty) {
            focusEffect = BannerFocusEffect(focusRequester, null)
            composerImpl.J0(focusEffect)
        }
        composerImpl.W(false)
        @Suppress("UNCHECKED_CAST")
        y0_2.d(Unit, focusEffect as Function2<Any?, Any?, Any?>, composerImpl)
        // The transition starts at the given visibility and targets visible
        composerImpl.e(-492369756)
        // setValue(true) runs only on a newly built p0_2, so later values of initiallyVisible
        // never reach an existing state.
        var rememberedState = composerImpl.g0()
        if (rememberedState == empty) {
            val state = p0_2(currentVisible)
            rememberedState = state
            state.b.setValue(true)
            composerImpl.J0(rememberedState)
        }
        composerImpl.W(false)
        val visibleState = rememberedState as p0_2<*>
        val enter = t.t_2.d(0.0f, 3).b(t.t_2.f())
        val exit = t.t_2.e()
        val scaleSpec = u.l_2.c(400.0f, null, 5)
        val scaleOrigin = l1_2.b
        // The content is a BannerContent holding the whole dirty, the requester and the current
        // callbacks. The exit combines t.t_2.e() with a k0_2 built from r0_2(0f, scaleOrigin,
        // scaleSpec).
        t.h_2.b(
            visibleState,
            null,
            enter,
            exit.b(k0_2(t.y0_2(null, null, r0_2(0.0f, scaleOrigin, scaleSpec), 7))),
            null,
            w0.b_2.b(
                composerImpl,
                477881512,
                BannerContent(currentModifier, currentOnClick, currentOnLongClick, dirty, focusRequester, text, maxLines)
            ),
            composerImpl,
            200064,
            18,
        )
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // After a full run this receives the defaulted modifier, callbacks and visibility,
        // together with the original changed and defaults.
        scope.d = BannerRecomposer(
            currentModifier,
            text,
            currentOnClick,
            currentOnLongClick,
            currentVisible,
            maxLines,
            changed,
            defaults,
        )
    }
}
