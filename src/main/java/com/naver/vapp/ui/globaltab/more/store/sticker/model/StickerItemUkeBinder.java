package com.naver.vapp.ui.globaltab.more.store.sticker.model;

import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

public class StickerItemUkeBinder extends ViewModel<StickerItem> {

    public boolean isAnimated() {
        return model.stickerPack.animationYn;
    }


    /**
     * Position 0 gets an empty label and never calls getItemUrl.
     */
    public String getLabel() {
        StickerItem item = model;

        int position = item.position;
        String url = "";
        if(position == 0) return url;
        return StickerModelExKt.getUrl(item, getContext());
    }

    public void onRecycled() {
    }

    public int getVisibility() {
        // Hidden at position 0, matching the empty label from getLabel.
        return model.position != 0 ? View.VISIBLE : View.GONE;
    }
}
