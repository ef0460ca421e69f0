package tv.vlive.ui.home.search;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewSearchTagListBinding;
import com.naver.vapp.model.v.common.TagModel;

import tv.vlive.ui.viewmodel.TagViewModel;

/**
 * One tag row (trend or fixed TagModel) on the search home's list. A tap opens the tag's screen as
 * TagViewModel.execute does. The row shows "#name"; a FIXED tag with its own colour uses it, any
 * other tag the dark default, as the newer search home's TagItem does on the same layout.
 */
@ViewModelConfig(layoutResId = R.layout.view_search_tag_list, modelClass = TagModel.class)
public class SearchTagListViewModel extends TagViewModel {
    private static final int DEFAULT_COLOR = Color.parseColor("#464659");

    @Override
    public void onBind() {
        ViewSearchTagListBinding binding = DataBindingUtil.getBinding(view);
        if (binding != null) {
            binding.setTag("#" + model.getTagName());
            binding.setTextColor(getTagColor());
        }
        view.setOnClickListener(v -> execute());
    }

    private int getTagColor() {
        if (model.getTagType() == TagModel.Type.FIXED && model.getBackgroundColor() != 0) {
            return model.getBackgroundColor();
        }
        return DEFAULT_COLOR;
    }
}
