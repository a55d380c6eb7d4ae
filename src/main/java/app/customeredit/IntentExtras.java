/*
 * Reads the "action" extra of an Intent as a CustomerEditActions.ReplacementStatus, returning null
 * when the extra is absent or of another class.
 */
package app.customeredit;

import android.content.Intent;

import jaja.co.uk.domain.entity.CustomerEditActions;

import java.io.Serializable;

public final class IntentExtras {
    public static Serializable getCustomerEditAction(Intent intent) {
        Serializable serializable;
        serializable = intent.getSerializableExtra("action", CustomerEditActions.ReplacementStatus.class);
        return serializable;
    }
}
