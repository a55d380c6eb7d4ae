/*
 * Seven live-chat sheet kinds, each paired with a lowercase hyphenated string. These strings match
 * the middle of this package's sheet event names; for example, CARD's "card" appears in
 * live-chat-card-sheet.
 */
package app.livechat.events;

public enum LiveChatSheetKind {
    OPTIONS("options"),
    PAYMENT("payment"),
    FRAUD_OR_DISPUTE("fraud-or-dispute"),
    PAYMENT_AFFORDABILITY("payment-affordability"),
    CARD("card"),
    ACCOUNT("account"),
    DETAILS("details");

    private final String value;

    private LiveChatSheetKind(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
