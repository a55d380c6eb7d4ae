/*
 * Makes each configured tab header non-clickable, and combines two e_2 values, returning modifier
 * alone when other is the same instance as e_2.a_2.c.
 */
package app.ui

import androidx.compose.ui.a_2
import androidx.compose.ui.e_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.g_2

internal class TabConfigurator : g_2.b_2 {
    override fun c(tab: TabLayout.f_2, position: Int) {
        // Tab headers don't react to taps.
        tab.h.isClickable = false
    }

    companion object {
        @JvmStatic
        fun combine(modifier: e_2, other: e_2): e_2 =
            if (other !== e_2.a_2.c) a_2(modifier, other) else modifier
    }
}
