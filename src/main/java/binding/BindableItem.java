/*
 * An abstract, memberless DiffListAdapter whose holders must be BindingViewHolder.
 */
package binding;

public abstract class BindableItem<Item, ViewHolder extends BindingViewHolder> extends DiffListAdapter<Item, ViewHolder> {

}
