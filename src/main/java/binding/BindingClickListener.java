/*
 * Runs the action of a linked TextContent on click.
 */
package binding;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {

  public final TextContent owner;

    public BindingClickListener(TextContent owner) {
        this.owner = owner;
    }

    @Override
  public final void onClick(View view) {
    ((TextContent.LinkedText) owner).getAction().invoke();
  }
}
