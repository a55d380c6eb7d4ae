/*
 * Data-binding helpers for text inputs. setTextIfChanged skips setText when the view already shows
 * the same characters, which avoids needless updates and cursor resets. getText2 reads the field
 * as a String. setTextWatcher keeps the active watcher in the view's R.id.textWatcher tag, so each
 * new binding replaces the previous watcher instead of stacking another.
 */
package textinput;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import jaja.asda.co.uk.R;
import jaja.co.uk.presentation.common.widgets.input.TextInputEditTextWithUserInteraction;

public final class TextInputBindings {

    public static interface ActionCallback {
        void onAction();
    }

    public static interface UpdateCallback {
        void onUpdate();
    }

    public static interface TextChangeCallback {
        void onChanged();
    }

    // Calls setText only when the new contents differ from the current ones
    public static final void setTextIfChanged(final TextView view, final String text) {
        CharSequence oldText = view.getText();
        // Same reference, or null against an empty view, counts as unchanged.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if ((Object) text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if ((text == null) == (oldText == null)) {
            if (text == null) {
                return;
            }
            int length = text.length();
            // E.g. old "abc" and new "abc" match at every index and return early; "abd" stops at
            // index 2 and falls through to setText.
            if (length == oldText.length()) {
                int i = 0;
                while (i < length && text.charAt(i) == oldText.charAt(i)) {
                    i++;
                }
                if (i >= length) {
                    return;
                }
            }
        }
        view.setText(text);
    }

    public static final String getText2(TextInputEditTextWithUserInteraction $this$text) {
        return $this$text.getText().toString();
    }

    public static final void setTextWatcher(final TextInputEditTextWithUserInteraction $this$textWatcher, final InverseBindingListener callback) {
        InteractionTextWatcher newTextWatcher = callback == null ? null : new InteractionTextWatcher(callback);
        // The tag is updated before the listeners change, so it always names the watcher that is
        // attached; a null callback only removes the old watcher.
        TextWatcher oldTextWatcher = (TextWatcher)$this$textWatcher.getTag(R.id.textWatcher);
        $this$textWatcher.setTag(R.id.textWatcher, newTextWatcher);
        if (oldTextWatcher != null) {
            $this$textWatcher.removeTextChangedListener(oldTextWatcher);
        }

        if (newTextWatcher != null) {
            $this$textWatcher.addTextChangedListener(newTextWatcher);
        }

    }
}
