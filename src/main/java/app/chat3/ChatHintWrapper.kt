/*
 * Shows EmptyChatState with the caller's modifier and adds nothing else.
 */
package app.chat3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ChatHintWrapper(modifier: Modifier) {
    EmptyChatState(modifier = modifier)
}
