/*
 * Declares a toggle row's text view and divider and holds a nullable Boolean state, with no
 * observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;

public abstract class ToggleBindingBase extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final NoPaddingTextView textView;

  public final View dividerView;

  /**
   * As a Boolean object, the state can be null as well as true or false.
   */
  public Boolean mState;

  public ToggleBindingBase(Object _bindingComponent, View _root,
      NoPaddingTextView textView, View dividerView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.dividerView = dividerView;
  }
}
