package tv.vlive.ui.model;

import com.naver.vapp.model.v2.store.Product;

/**
 * A product row of the VLIVE+ purchases list. highlighted marks the products listed under an
 * opened ticket, which are drawn on the highlighted background.
 */
public class WrapProduct {
    public Product product;
    public boolean highlighted;
}
