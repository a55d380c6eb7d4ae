/*
 * ViewGroup that hosts ListDevicesContinuation child views without taking up layout space: it
 * always measures to zero and lays nothing out. The constructor adds one child, records that same
 * view in both primaryViews and secondaryViews, and sets state to 1.
 */
package app.ripple;

import android.content.Context;
import android.view.ViewGroup;

import jaja.asda.co.uk.R;

import java.util.ArrayList;

public final class RippleHostView extends ViewGroup {
    public final int childCount = 5;
    public final IdvSessionRepositoryHolder layoutHelper = new IdvSessionRepositoryHolder(0);
    public final ArrayList<ListDevicesContinuation> primaryViews = new ArrayList<>();
    public final ArrayList<ListDevicesContinuation> secondaryViews = new ArrayList<>();
    public int state;

    public RippleHostView(Context context) {
        super(context);
        // Lets children draw beyond this zero-sized view, because clipping to its bounds is turned
        // off.
        setClipChildren(false);
        ListDevicesContinuation listDevicesContinuation = new ListDevicesContinuation(context);
        addView(listDevicesContinuation);
        this.primaryViews.add(listDevicesContinuation);
        this.secondaryViews.add(listDevicesContinuation);
        this.state = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Always reports zero width and height, so the host takes no space in its parent's layout.
        setMeasuredDimension(0, 0);
    }
}
