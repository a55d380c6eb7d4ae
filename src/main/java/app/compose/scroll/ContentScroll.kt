package app.compose.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll position of a screen's content, kept across recompositions. */
@Composable
fun rememberContentScrollState(): ScrollState = rememberScrollState()

/** Lets a screen's content scroll vertically with [state]. */
fun Modifier.contentScroll(state: ScrollState): Modifier = verticalScroll(state)
