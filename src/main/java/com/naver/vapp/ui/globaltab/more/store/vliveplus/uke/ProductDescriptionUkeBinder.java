package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.store.MetaDetail;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductDescription;

/**
 * Binds a ProductDescription to its layout; the list accessors never throw, so the layout can call
 * them with any position.
 */
@ViewModelConfig(
        layoutResId = R.layout.Dh,
        modelClass = ProductDescription.class
)
public class ProductDescriptionUkeBinder extends ViewModel<ProductDescription> {

    public String getDescription() {
        return model.description;
    }

    public boolean isVisible() {
        return model.visible;
    }

    public boolean isDetailVisible() {
        return model.hasRelatedProducts;
    }

    /**
     * Returns null instead of throwing when contents is null or the position is out of range.
     */
    public MetaDetail getDetail(int position) {
        try {
            return model.contents.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public int getDetailCount() {
        try {
            return model.contents.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Any failure, such as null details or a bad position, yields an empty string rather than an
     * exception.
     */
    public String getInfoKey(int position) {
        try {
            return model.details.get(position).key;
        } catch (Exception e) {
            return "";
        }
    }

    public String getInfoValue(int position) {
        try {
            return model.details.get(position).value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Zero when details is null, so index loops over the info rows simply run no times.
     */
    public int getInfoCount() {
        try {
            return model.details.size();
        } catch (Exception e) {
            return 0;
        }
    }
}
