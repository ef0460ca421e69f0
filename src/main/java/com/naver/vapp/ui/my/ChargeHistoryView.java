/*
 * Replaces HistoryView's load with two store requests combined into one row list. Gift coins come
 * first, sorted by giftSeq descending, followed by the purchases in the order returned. Rows are
 * bound by type: a gift row is clickable and passes a GiftCoinProduct built from it, and a
 * purchase row shows the product and purchase time. Any other row, such as the empty-list text,
 * falls back to HistoryView's binding.
 */
package com.naver.vapp.ui.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.CoinProduct;
import com.naver.vapp.model.v2.store.GiftCoinProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.model.Coin;
import tv.vlive.model.GiftCoin;
import tv.vlive.model.PurchasesCoin;

/**
 * Coin charge history: the gift coins waiting to be claimed, newest first, then the first page of
 * purchased coins. A tap on a gift row goes to the OnGiftClickListener.
 */
public class ChargeHistoryView extends HistoryView {
    /**
     * Purchases are requested from offset 0 with this size, so at most the first 10 are listed.
     */
    private static final int PAGE_SIZE = 10;

    public interface OnGiftClickListener {
        void onGiftClicked(View view, GiftCoinProduct giftCoinProduct);
    }

    private final OnGiftClickListener giftClickListener;

    public ChargeHistoryView(Context context, OnGiftClickListener giftClickListener) {
        super(context);
        this.giftClickListener = giftClickListener;
    }

    @Override
    protected Observable<List<Object>> load() {
        Context context = getContext();
        String language = AntiSingletonCompat.getPlaybackLocale(context);
        String country = AntiSingletonCompat.getPlaybackRegion(context);
        // zip emits only once both responses arrive. If either request fails, the whole load
        // fails, and HistoryView then keeps the rows it already shows.
        return Observable.zip(
                contentService.requestStoreUserGiftCoin(language, country),
                contentService.requestStoreUsersOrdersCoin(0, PAGE_SIZE, language, country, true, PAGE_CODE),
                (gifts, purchases) -> {
                    List<Object> list = new ArrayList<>();
                    if (gifts.results != null) {
                        List<GiftCoin> sorted = new ArrayList<>(gifts.results);
                        // Sorts a copy so the response list keeps its order. For example, giftSeq
                        // values 3, 7, 5 become 7, 5, 3. Integer.compare avoids the overflow that
                        // subtracting the two values could cause.
                        Collections.sort(sorted, (left, right) -> Integer.compare(right.giftSeq, left.giftSeq));
                        list.addAll(sorted);
                    }
                    if (purchases.results != null) {
                        list.addAll(purchases.results);
                    }
                    return list;
                });
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.coin_charge_empty;
    }

    @Override
    protected void bindRow(TextView view, Object row) {
        if (row instanceof GiftCoin) {
            final GiftCoin gift = (GiftCoin) row;
            // The label, two spaces and the product go on the first line. The second line is "~ "
            // followed by the end time, or "~ " alone when that is null.
            view.setText(getContext().getString(R.string.coin_gift) + "  " + describe(gift.coinProduct)
                    + "\n~ " + (gift.giftEndYmdt != null ? gift.giftEndYmdt : ""));
            // HistoryView's getView clears the listener and clickability before each bind, so a
            // recycled view keeps this listener only while it shows a gift.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (giftClickListener != null) {
                        giftClickListener.onGiftClicked(v, toProduct(gift));
                    }
                }
            });
        } else if (row instanceof PurchasesCoin) {
            PurchasesCoin purchase = (PurchasesCoin) row;
            view.setText(describe(purchase.coinProduct) + "\n" + (purchase.purchaseYmdt != null ? purchase.purchaseYmdt : ""));
        } else {
            super.bindRow(view, row);
        }
    }

    private static String describe(Coin coin) {
        if (coin == null) {
            return "";
        }
        // For example, a title "Pack" with amount 500 gives "Pack  500", and a null title gives
        // "500".
        return (coin.title != null ? coin.title + "  " : "") + coin.totalCoinAmount;
    }

    /**
     * Copies the gift's seq, start and end times and coin amounts into a store product. When the
     * gift has no coinProduct, the product's coinProduct is left as constructed.
     */
    private static GiftCoinProduct toProduct(GiftCoin gift) {
        GiftCoinProduct product = new GiftCoinProduct();
        product.giftSeq = gift.giftSeq;
        product.giftStartYmdt = gift.giftStartYmdt;
        product.giftEndYmdt = gift.giftEndYmdt;
        if (gift.coinProduct != null) {
            product.coinProduct = new CoinProduct();
            product.coinProduct.title = gift.coinProduct.title;
            product.coinProduct.totalCoinAmount = gift.coinProduct.totalCoinAmount;
            product.coinProduct.baseCoinAmount = gift.coinProduct.baseCoinAmount;
            product.coinProduct.extraCoinAmount = gift.coinProduct.extraCoinAmount;
        }
        return product;
    }
}
