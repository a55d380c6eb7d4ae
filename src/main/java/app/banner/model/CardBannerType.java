/*
 * Enumerates the card-tab banners, each carrying an id, an image, a header string, an optional
 * body string and an optional click analytics event. The three activation entries use the short
 * constructor, which fills in the card drawable and leaves body and event null. Only GOOGLE_PAY
 * supplies all five values itself.
 */
package app.banner.model;

import analytics.AnalyticsEvent2;

import analytics.googlepay.GooglePayBannerAddEvent;

import jaja.asda.co.uk.R;

public enum CardBannerType {
    ACTIVATE_CARD(1,
            R.string.card_activate_activation_to_spend),
    ORDER_CARD(2,
            R.string.card_activate_activation_reorder_new_card),
    ACTIVATION_ISSUE_FOUND(3,
            R.string.card_activate_activation_issue_found),
    GOOGLE_PAY(4L,
            R.drawable.google_pay_acceptance_mark,
            R.string.google_pay_card_tab_banner_heading,
            Integer.valueOf(R.string.google_pay_card_tab_banner_body),
            new GooglePayBannerAddEvent());

    private final long bannerId;
    private final int imageResourceId;
    private final int headerResourceId;
    private final Integer bodyResourceId;
    private final AnalyticsEvent2 onClickAnalyticsEvent;

    /**
     * Short form for the activation banners: the image defaults to the card drawable, and the body
     * and click event stay null.
     */
    private CardBannerType(long bannerId,
                           int headerResourceId) {
        this(bannerId,
                R.drawable.item_card,
                headerResourceId,
                null,
                null);
    }

    private CardBannerType(long bannerId,
                           int imageResourceId,
                           int headerResourceId,
                           Integer bodyResourceId,
                           AnalyticsEvent2 onClickAnalyticsEvent) {
        this.bannerId = bannerId;
        this.imageResourceId = imageResourceId;
        this.headerResourceId = headerResourceId;
        this.bodyResourceId = bodyResourceId;
        this.onClickAnalyticsEvent = onClickAnalyticsEvent;
    }

    public final long getBannerId() {
        return bannerId;
    }

    /**
     * Null for every entry but GOOGLE_PAY, so callers must check before resolving a body string.
     */
    public final Integer getBodyResourceId() {
        return bodyResourceId;
    }

    public final int getHeaderResourceId() {
        return headerResourceId;
    }

    public final int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * Null except for GOOGLE_PAY, whose GooglePayBannerAddEvent instance is created once with the
     * constant and shared by every caller.
     */
    public final AnalyticsEvent2 getOnClickAnalyticsEvent() {
        return onClickAnalyticsEvent;
    }

}
