/*
 * Forwards each onRequest call to every listener in its list, in insertion order. The constructor
 * adds one FeatureListener only when the config reports enabled, so otherwise the list starts
 * empty.
 */
package app.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements ChangeListener {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, FeatureConfig featureConfig) {
        if (featureConfig.isEnabled()) {
            listeners.add(new FeatureListener(context, featureConfig));
        }
    }

    @Override
    public final void onRequest(RequestSink requestSink) {
        // The list is raw, so each element is cast; anything other than a ChangeListener added
        // through the public field throws ClassCastException here.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).onRequest(requestSink);
        }
    }
}
