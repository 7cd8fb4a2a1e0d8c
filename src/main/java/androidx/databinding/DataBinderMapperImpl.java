package androidx.databinding;

import android.view.View;

import com.torreno.tarot.R;

import databinding.PickCardListBinding;

/** The app's data-binding mapper (generated code, written out): the binding of each data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.fragment_pick_card) {
            return PickCardListBinding.bind(view);
        }
        return null;
    }
}
