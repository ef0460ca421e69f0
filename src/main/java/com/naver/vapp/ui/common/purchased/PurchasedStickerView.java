/*
 * Lists the pack titles of the user's stickers from a single stickerList request, with no paging,
 * for the base list view.
 */
package com.naver.vapp.ui.common.purchased;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.model.store.sticker.StickerList;
import com.naver.vapp.shared.api.managers.ApiManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The sticker packs the user has bought.
 */
public class PurchasedStickerView extends PurchasedListView {

    public PurchasedStickerView(Context context) {
        super(context);
    }

    @Override
    protected Observable<List<String>> fetchPurchaseTitles() {
        return ApiManager.from(getContext()).getContentService().stickerList()
                .map(response -> {
                    List<String> titles = new ArrayList<>();
                    // A response without a result gives an empty list, which the base view shows
                    // as the empty message rather than an error.
                    if (response.result != null) {
                        for (StickerList sticker : response.result.getStickers()) {
                            // Packs with no title are skipped.
                            if (sticker.getPackTitle() != null) {
                                titles.add(sticker.getPackTitle());
                            }
                        }
                    }
                    return titles;
                })
                .toObservable();
    }

    @Override
    protected String getEmptyMessage() {
        return getContext().getString(R.string.my_buylist_stickers_empty) + "\n"
                + getContext().getString(R.string.buylist_empty_description_stickers);
    }
}
