package app.ui.factory;

import android.os.Bundle;

import app.timeline2.TimelineSection;

import java.io.Serializable;

public final class BundleTypeExtractor {
    // Reads the "type" entry of the bundle as a section type.
    public static Serializable getType(Bundle bundle) {
        // This overload needs API level 33, and a missing or differently typed entry gives null.
        return bundle.getSerializable("type", TimelineSection.TimelineSectionType.class);
    }
}
