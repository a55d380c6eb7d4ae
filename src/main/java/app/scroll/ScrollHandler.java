/*
 * Contract for adjusting a rectangle and suspending while scrolling to a block.
 */
package app.scroll;

import kotlin.coroutines.Continuation;

import app.geometry.Rect2;

public interface ScrollHandler {
    Rect2 adjustRect(Rect2 rect2);

    Object scrollTo(ScrollBlock block, Continuation continuation);
}
