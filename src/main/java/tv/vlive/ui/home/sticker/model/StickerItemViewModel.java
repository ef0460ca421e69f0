package tv.vlive.ui.home.sticker.model;

import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.conninfo.ConnInfoManager;

public class StickerItemViewModel extends ViewModel<StickerItem> {
    /**
     * Position 0 has no image and gets an empty path and a hidden view. Pack code ab at position 3
     * gives <base>/ab/3.png.
     */
    public String getImagePath() {
        return model.position == 0 ? "" : String.format(ConnInfoManager.INSTANCE.getPhinfBaseUrl() + "/%1$s/%2$d.png",
                model.pack.packCode,
                model.position
        );
    }

    public int getImageVisibility() {
        return model.position == 0 ? View.GONE : View.VISIBLE;
    }

    public boolean isAnimation() {
        return model.pack.animationYn;
    }

    public void onItemClick() {

    }
}
