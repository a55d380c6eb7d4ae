/*
 * TextWatcher that turns every text change into an InverseBindingListener.onChange call, so
 * two-way data binding rereads the field. The before and after hooks do nothing, and a null
 * listener makes changes silent.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class InteractionTextWatcher implements TextWatcher {

    public final InverseBindingListener callback;

    public InteractionTextWatcher(InverseBindingListener callback) {
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        final InverseBindingListener listener = callback;
        if (listener != null) {
            listener.onChange();
        }

    }
}
