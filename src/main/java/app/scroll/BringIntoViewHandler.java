/*
 * Contract for scrolling a child into view as a suspending call, given its layout coordinates and
 * a lazily computed bounding rectangle.
 */
package app.scroll;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import app.geometry.Rect2;

import layout.RegisterDeviceRemoteContinuation;

public interface BringIntoViewHandler {
    Object bringChildIntoView(RegisterDeviceRemoteContinuation registerDeviceRemoteContinuation, Function0<Rect2> function0, Continuation<? super Unit> continuation);
}
