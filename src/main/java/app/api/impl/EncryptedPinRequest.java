package app.api.impl;

import com.google.gson.annotations.SerializedName;

public final class EncryptedPinRequest {
    /**
     * Gson fills this from the JSON key "encryptedPIN", and it stays null when the key is absent.
     */
    @SerializedName("encryptedPIN")
    private String encryptedPin;

    public final String getEncryptedPin() {
        return this.encryptedPin;
    }
}
