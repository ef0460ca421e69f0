package com.naver.vapp.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

/**
 * Overlay that shows one selected sticker, with a sticker-click action and a close action. Both
 * are forwarded to the listener only when one is set.
 */
public class StickerPreview extends FrameLayout {
    private StickerModel sticker;
    private StickerPreviewListener clickListener;
    private StickerImageView stickerImage;

    public StickerPreview(Context context) {
        super(context);
        // Inflated in the constructor, so stickerImage is ready for setSticker right away.
        LayoutInflater.from(context).inflate(R.layout.Ue, this);

        stickerImage = findViewById(R.id.Rd);
        stickerImage.setDefaultImage(R.drawable.Iv);
        findViewById(R.id.bn).setOnClickListener(this::handleStickerClick);
        findViewById(R.id.Qd).setOnClickListener(this::handleCloseClick);
    }

    private void handleStickerClick(View view) {
        if (clickListener != null) {
            clickListener.onStickerClick(sticker);
        }
    }

    private void handleCloseClick(View view) {
        if (clickListener != null) {
            clickListener.onClose();
        }
    }

    /**
     * Puts the preview in its starting state: no sticker and hidden, so that the first
     * showPreview fades it in.
     */
    public void init() {
        sticker = null;
        setVisibility(View.GONE);
    }

    public void showPreview() {
        // Fades in over 250 ms. showImmediately uses the same path with a 0 ms duration.
        AnimationUtils.fadeIn(this, 250L);
    }

    public void showImmediately() {
        AnimationUtils.fadeIn(this, 0L);
    }

    public boolean hasSticker() {
        return sticker != null;
    }

    public boolean isPreviewVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public StickerModel getSticker() {
        return sticker;
    }

    /**
     * After this, setSticker would throw because stickerImage is null, so it should only be called
     * when the preview is finished.
     */
    public void clearReferences() {
        clickListener = null;
        stickerImage = null;
    }

    public void hidePreviewAnimated() {
        AnimationUtils.fadeOut(this, 250L);
    }

    public void setOnStickerClickListener(StickerPreview.StickerPreviewListener listener) {
        clickListener = listener;
    }

    public void setSticker(StickerModel selectedSticker) {
        sticker = selectedSticker;
        if (sticker != null) {
            stickerImage.setUrl(StickerModelExKt.getUrl(sticker, getContext()), sticker.getAnimation(), sticker.isLocalSticker());
        } else {
            // A null sticker clears the image through the same loader call, and hasSticker() then
            // returns false.
            stickerImage.setUrl(null, false, false);
        }
    }

    public interface StickerPreviewListener {
        void onStickerClick(StickerModel sticker);

        void onClose();
    }
}
