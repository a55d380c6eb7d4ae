/*
 * Brings a child into view by translating its bounds into root coordinates and asking the host
 * Android view to show that rectangle on screen.
 */
package app.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.platform.u0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import app.geometry.Rect2;

import layout.RegisterDeviceRemoteContinuation;

import node.NodeLocals;
import node.UiNode;

import util.FileUtils;

public final class BringIntoViewImpl implements BringIntoViewHandler {
    public final UiNode owner;

    public BringIntoViewImpl(UiNode owner2) {
        this.owner = owner2;
    }

    @Override
    public final Object bringChildIntoView(RegisterDeviceRemoteContinuation localCoordinates, Function0<Rect2> childBounds, Continuation<? super Unit> continuation) {
        // The host View is read from the owner node's locals and cast, so a local that is not a
        // View throws ClassCastException.
        View view = (View) NodeLocals.readLocal(this.owner, u0_2.f_4);
        long positionInRoot = FileUtils.positionInRoot(localCoordinates);
        Rect2 childBound = childBounds.invoke();
        // A null rectangle from childBounds skips both the translation and the request.
        if (childBound != null) {
            childBound = childBound.translateByOffset(positionInRoot);
        }
        if (childBound != null) {
            // The int cast truncates the float edges, so 10.7 becomes 10; passing false lets the
            // view scroll smoothly rather than jump immediately.
            view.requestRectangleOnScreen(new Rect((int) childBound.left, (int) childBound.top, (int) childBound.right, (int) childBound.bottom), false);
        }
        // Returns at once without suspending.
        return Unit.INSTANCE;
    }
}
