/*
 * Declares the views of an intro screen and holds an IntroducingViewModel for them. The views are
 * a primary button, two link buttons, a RecyclerView of pages and three text views. The
 * constructor stores each view exactly as passed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaja.co.uk.presentation.common.widgets.NoPaddingTextView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralButtonGroupView;
import jaja.co.uk.presentation.common.widgets.buttons.GeneralLinkButton;
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroducingViewModel;

public abstract class IntroBindingBase extends ViewDataBinding {
  public final GeneralButtonGroupView primaryButton;

  public final GeneralLinkButton firstLinkButton;

  public final GeneralLinkButton secondLinkButton;

  public final RecyclerView pagesList;

  public final NoPaddingTextView firstTextView;

  public final NoPaddingTextView secondTextView;

  public final NoPaddingTextView thirdTextView;

  public IntroducingViewModel mViewModel;

  public IntroBindingBase(Object _bindingComponent, View _root,
      GeneralButtonGroupView primaryButton, GeneralLinkButton firstLinkButton,
      GeneralLinkButton secondLinkButton, RecyclerView pagesList,
      NoPaddingTextView firstTextView, NoPaddingTextView secondTextView,
      NoPaddingTextView thirdTextView) {
    // Zero observable slots means a subclass cannot register view-model fields, so view-model
    // changes reach these views only when a rebind is requested.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.firstLinkButton = firstLinkButton;
    this.secondLinkButton = secondLinkButton;
    this.pagesList = pagesList;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
