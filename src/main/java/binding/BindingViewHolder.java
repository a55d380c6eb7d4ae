package binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;


public class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(View view) {
        super(view);
        // A view already carrying a binding is accepted without creating another; otherwise its
        // layout tag picks the binding, and a view with no known tag is rejected.
        DataBindingUtil.bind(view);
    }
}
