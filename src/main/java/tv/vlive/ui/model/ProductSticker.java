package tv.vlive.ui.model;

import com.naver.vapp.model.v2.store.AdditionProduct;

/**
 * Holds an AdditionProduct for one row.
 */
public class ProductSticker {
    public final AdditionProduct product;

    public ProductSticker(AdditionProduct product) {
        this.product = product;
    }
}
