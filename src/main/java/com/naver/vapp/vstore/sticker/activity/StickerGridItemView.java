package com.naver.vapp.vstore.sticker.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.ui.comment.StickerImageView;

/**
 * One row of four sticker cells of the sticker detail screen. A tapped cell is handed to the
 * listener; while a preview is shown the cells are dimmed.
 */
public class StickerGridItemView extends LinearLayout implements View.OnClickListener {
    private static final int COLUMNS = 4;

    public interface StickerGridItemListener {
        void onStickerSelected(View view, Sticker item);
    }

    private final StickerImageView[] cells = new StickerImageView[COLUMNS];
    private final Sticker[] items = new Sticker[COLUMNS];
    private StickerGridItemListener listener;

    public StickerGridItemView(Context context) {
        this(context, null);
    }

    public StickerGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COLUMNS; i++) {
            StickerImageView cell = new StickerImageView(context);
            cell.setAdjustViewBounds(true);
            cell.setOnClickListener(this);
            cell.setVisibility(INVISIBLE);
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            cells[i] = cell;
        }
    }

    public void setListener(StickerGridItemListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the sticker in column pos (0 to 3); the cell plays its animation once when loaded.
     */
    public void setSticker(int pos, Sticker item) {
        items[pos] = item;
        cells[pos].setVisibility(item == null ? INVISIBLE : VISIBLE);
        cells[pos].setUrl(item == null ? null : item.getUrl(), item != null && item.animated, false);
    }

    public void onPreviewShown() {
        setAlpha(0.3f);
    }

    public void onPreviewHidden() {
        setAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < COLUMNS; i++) {
            if (cells[i] == v && items[i] != null && listener != null) {
                listener.onStickerSelected(v, items[i]);
            }
        }
    }
}
