package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.MetaDetail;

import tv.vlive.ui.model.ProductDescription;

/**
 * ProductDescription ViewModel and MVVM Binding class
 */
@ViewModelConfig(layoutResId = R.layout.view_product_description, modelClass = ProductDescription.class)
public class ProductDescriptionViewModel extends ViewModel<ProductDescription> {
    /**
     * Any exception, such as a null contentList, is reported as zero items.
     */
    public int getMetaCount() {
        try {
            return model.contentList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public String getDescription() {
        return model.description;
    }

    public int getInfoCount() {
        try {
            return model.detailList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isExpandable() {
        return model.hasRelatedProducts;
    }

    /**
     * Returns the expanded flag even though the method is named isFolded.
     */
    public boolean isFolded() {
        return model.expanded;
    }

    /**
     * An out-of-range position or a null list yields null rather than throwing.
     */
    public MetaDetail getMeta(int position) {
        try {
            return model.contentList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Failed lookups return an empty string so the binding always has text.
     */
    public String getInfoKey(int position) {
        try {
            return model.detailList.get(position).key;
        } catch (Exception e) {
            return "";
        }
    }

    public String getInfoValue(int position) {
        try {
            return model.detailList.get(position).value;
        } catch (Exception e) {
            return "";
        }
    }
}
