package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.ProductTitle;

/**
 * Header row holding only a title string.
 */
@ViewModelConfig(layoutResId = R.layout.view_product_ticket_title, modelClass = ProductTitle.class)
public class ProductTitleViewModel extends ViewModel<ProductTitle> {
    public String getTitle() {
        return model.title;
    }
}
