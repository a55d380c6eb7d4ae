/*
 * Reads the bundle's banner entry as a CardBannerType, returned as a Serializable.
 */
package app.banner.model;

import android.os.Bundle;

import java.io.Serializable;

public final class BannerBundles {
    public static Serializable getBanner(Bundle bundle) {
        return bundle.getSerializable("banner", CardBannerType.class);
    }
}
