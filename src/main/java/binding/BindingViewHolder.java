package binding;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jaja.asda.co.uk.R;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(View view) {
        super(view);
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        boolean bindingFlag = ViewDataBinding.o;
        // A view already carrying a binding under R.id.dataBinding is accepted without creating
        // another.
        if ((ViewDataBinding) view.getTag(R.id.dataBinding) == null) {
            Object tag = view.getTag();
            if (tag instanceof String) {
                String tagName = (String) tag;
                MergedDataBinderMapper mergedDataBinderMapper = DataBindingUtil.a;
                int layoutId = mergedDataBinderMapper.c(tagName);
                // The mapper gives 0 for a tag it does not know, so such views are rejected.
                if (layoutId == 0) {
                    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                }
                // Only reached with a known layout id; the constructor ends here.
                mergedDataBinderMapper.b(null, view, layoutId);
                return;
            }
            // A view with no binding and no string tag cannot be mapped to a layout.
            throw new IllegalArgumentException("View is not a binding layout");
        }
    }
}
