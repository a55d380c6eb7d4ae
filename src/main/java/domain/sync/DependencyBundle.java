/*
 * Bundles three collaborators in public final fields that are set once by the constructor.
 */
package domain.sync;

import app.auth3.TimelineRepository;

import domain.PendingTransactionSaver;

import dorrerio.FeatureToggles;

public final class DependencyBundle {

    /**
     * The field is named gateway but holds the FeatureToggles, and the field named mapper holds
     * the PendingTransactionSaver.
     */
    public final FeatureToggles gateway;
    public final TimelineRepository repository;

    public final PendingTransactionSaver mapper;

    public DependencyBundle(FeatureToggles featurePort, TimelineRepository repository, PendingTransactionSaver mapper) {
        this.gateway = featurePort;
        this.repository = repository;
        this.mapper = mapper;
    }
}
