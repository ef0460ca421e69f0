package com.naver.vapp.ui.globaltab.more.store.sticker.model;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.databinding.StubStickersBinding;
import com.naver.vapp.model.store.sticker.V2StickerPack;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickersPresenter;

/**
 * One grid cell; position 0 is treated specially by StickerItemUkeBinder.
 */
public class StickerItem {

    public final V2StickerPack stickerPack;
    public final int position;
    /**
     * Mutable and not set here; whoever binds the cell has to assign it.
     */
    public StubPresenter.ViewHolder<StubStickersBinding, StickersPresenter.Model> holder;

    public StickerItem(V2StickerPack stickerPack, int position) {
        this.stickerPack = stickerPack;
        this.position = position;
    }
}
