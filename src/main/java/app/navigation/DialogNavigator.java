package app.navigation;

import androidx.fragment.app.u_2;

import app.timeline2.TimelineEntity;

public interface DialogNavigator {
    /**
     * Called with the host to present on and the entity to show.
     */
    void show(u_2 host, TimelineEntity timelineEntity);
}
