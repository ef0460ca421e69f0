package tv.vlive.ui.home.sticker.model;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.databinding.StubStickersBinding;
import com.naver.vapp.model.v2.v.sticker.StickerPack;

import tv.vlive.ui.presenter.StickersPresenter;

/**
 * One sticker cell. viewHolder is not set by the constructor and stays null until assigned.
 */
public class StickerItem {
    public StubPresenter.ViewHolder<StubStickersBinding, StickersPresenter.Model> viewHolder;
    public final StickerPack pack;
    public final int position;

    public StickerItem(StickerPack pack, int position) {
        this.pack = pack;
        this.position = position;
    }
}
