package com.naver.vapp.ui.end;

import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.SaleStatus;

import java.util.Collections;
import java.util.List;

/**
 * Tells a listener whether a paid video's product can be bought, from its sale status.
 */
public class ProductPurchasePresenter {
    public enum BuyState {
        BUYABLE, RESTRICTED_TO_BUY, ENDED_TO_BUY
    }

    public interface BuyStateListener {
        void onBuyStates(List<BuyState> buyStates);
    }

    private final Product product;
    private BuyStateListener listener;

    public ProductPurchasePresenter(Product product) {
        this.product = product;
    }

    public void setListener(BuyStateListener listener) {
        this.listener = listener;
    }

    /** On sale: buyable; sale stopped: ended; any other status: restricted. */
    public void start() {
        if (listener == null) {
            return;
        }
        SaleStatus status = product.getSaleStatus();
        BuyState state = status == SaleStatus.SALE ? BuyState.BUYABLE
                : status == SaleStatus.STOP ? BuyState.ENDED_TO_BUY : BuyState.RESTRICTED_TO_BUY;
        listener.onBuyStates(Collections.singletonList(state));
    }
}
