package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductTitle;

/**
 * Binds a ProductTitle to its layout, exposing only the title text.
 */
@ViewModelConfig(
        layoutResId = R.layout.Mh,
        modelClass = ProductTitle.class
)
public class ProductTitleUkeBinder extends ViewModel<ProductTitle> {

    public String getTitle() {
        return model.title;
    }
}
