/*
 * Holds a single Android Context supplied at construction, with no other state or behaviour.
 */
package jaja.co.uk.presentation.screens.liveChat.options.structure;

import android.content.Context;

public final class LiveChatOptionsStructure {
    public final Context context;

    public LiveChatOptionsStructure(Context context) {
        this.context = context;
    }
}
