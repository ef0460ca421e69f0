package com.naver.vapp.ui.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.model.v2.v.sticker.SuggestionSticker;
import com.naver.vapp.utils.ImageUtil;

/**
 * 신규 스티커 추천 Item View 입니다.
 */
public class StickerSuggestionItemView extends LinearLayout {

    private View container;
    private ImageView stickerImage;
    private ImageView animBadge;
    private View badgeContainer;
    private TextView titleView;
    private StickerPane.StickerPaneListener listener;
    private SuggestionSticker sticker = null;
    private boolean broadcastDisabled = false;

    public StickerSuggestionItemView(Context context) {
        this(context, null);
    }

    public StickerSuggestionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StickerSuggestionItemView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // No children means initViews has not run yet and titleView is still null.
        if (getChildCount() > 0) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                titleView.setMaxLines(1);
            } else {
                titleView.setMaxLines(2);
            }
        }
    }

    public void setStickerPaneListener(StickerPane.StickerPaneListener listener) {
        this.listener = listener;
    }

    void setBroadcastDisabled(boolean disabled) {
        this.broadcastDisabled = disabled;
    }

    void setSuggestionItem(SuggestionSticker sticker) {
        this.sticker = sticker;

        // Inflates only once. Later calls just bind the new item again.
        if (getChildCount() < 1) {
            initViews(getContext());
        }

        bindSticker();
    }

    private void initViews(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.griditem_sticker_suggestion, this, false);

        container = view.findViewById(R.id.btn_container_sticker_suggestion);
        stickerImage = (ImageView) view.findViewById(R.id.iv_sticker);
        animBadge = (ImageView) view.findViewById(R.id.iv_sticker_suggestion_anim_badge);

        titleView = (TextView) view.findViewById(R.id.tv_sticker_suggestion_title);

        int pageOrientation = getResources().getConfiguration().orientation;
        // The title gets 1 line in landscape and 2 in portrait, matching onConfigurationChanged.
        titleView.setMaxLines(pageOrientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 2);

        addView(view);
    }

    private void bindSticker() {

        // Requires setSuggestionItem to have stored a non-null sticker. The click listener reads
        // the current item when it is tapped.
        animBadge.setVisibility(sticker.animationYn ? View.VISIBLE : View.GONE);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While broadcasting is disabled, taps show a toast and never reach the listener.
                if (broadcastDisabled) {
                    Toast.makeText(getContext(),
                            R.string.broadcast_disable, Toast.LENGTH_SHORT).show();
                    return;
                }

                int packId = sticker.packSeq;
                if (listener != null) {
                    listener.onPackClick(packId);
                }
            }
        });

        ImageUtil.loadSizedImage(sticker.imageUrl, stickerImage,
                R.drawable.non_sticker_list_img,
                R.drawable.non_sticker_list_img, ImageUtil.ImageType.STICKER_SMALL);

        titleView.setText(sticker.productTitle);
    }
}
