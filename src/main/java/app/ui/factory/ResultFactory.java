package app.ui.factory;

import app.money.AmountFormatter;

import timeline.TimelineAdapter;

/**
 * The caller chooses the listener, formatter and flag for each adapter created.
 */
public interface ResultFactory {

    /**
     * Creates an instance of {@link TimelineAdapter}.
     */
    TimelineAdapter create(TimelineAdapter.InteractionListener listener, AmountFormatter formatter, boolean appFeatures);
}
