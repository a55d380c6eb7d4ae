/*
 * Contract for showing a dialog about a timeline entity over a host activity.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

import app.timeline2.TimelineEntity;

public interface DialogNavigator {
    void show(FragmentActivity host, TimelineEntity timelineEntity);
}
