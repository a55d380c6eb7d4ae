/*
 * Contract for a suspending request to show a given rectangle on screen.
 */
package app.scroll;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.geometry.Rect2;

public interface RectRequester {
    Object requestRectOnScreen(Rect2 rect2, Continuation<? super Unit> continuation);
}
