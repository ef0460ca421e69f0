package com.peldatia.vfan.customview.board;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.peldatia.vfan.util.Logger;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.utils.DimenCalculator;

/**
 * Horizontal strip of up to nine image slots plus a last slot that can carry a "more" overlay. Its
 * height is forced so that about two square items fit across the parent width.
 */
public class FeedImageScrollView extends HorizontalScrollView {
    /**
     * Slots 0..8 are plain image views taken from the layout's first nine children, and slot 9 is
     * the image inside last_item_view. The layout must provide exactly that structure.
     */
    private static final int IMAGE_COUNT = 10; // 9개는 일반 이미지 뷰, 마지막 하나는 더보기 항목

    private static final Logger LOG = Logger.forTag("FeedImageScrollView");

    /**
     * 오버 스크롤을 사용하지 않습니다.
     */
    private static final int OVER_SCROLL_MODE_NEVER = 2;
    private static final float IMAGE_SPACING_DP = 7;

    /**
     * 이미지 사이즈가 500 초과이면 Medium Size, 500 이하이면 Small Size 사용.
     */
    private static final int MEDIUM_THUMBNAIL_THRESHOLD = 500;

    /**
     * 36dp 이미지를 항상 2개 씩 보여주기 위함.
     */
    private static final int ITEM_SIZE_DP = 36;

    UrlImageView[] imageViews;

    LinearLayout linearLayout;
    View lastItemView;
    View moreView;

    private boolean showMore;
    private FeedPreview[] previews;
    private int imageSpacing;

    private int videoPlayIconRes = R.drawable.video_play;
    private int gifIconRes = R.drawable.post_gif;

    private ThumbnailType thumbnailType = ThumbnailType.SQUARE_MEDIUM;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** This code is for determination of Height (OnMeasure) */
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The item size plus 4dp is taken off the width before halving. Example: parent 1080px at
        // density 3 gives padding 120px and height (1080 - 120) / 2 = 480px, which selects
        // SQUARE_SMALL.
        int padding = DimenCalculator.dpToPxCached(ITEM_SIZE_DP + 4);
        //IMAGE 2개가 보이기 위해서 하나를 나누기2를 한다
        int newHeight = (parentWidth - padding) / 2;

        LOG.logInfo("OnMeasure (NewHeight : %s)", newHeight);

        // When the computed height crosses the threshold, the previews already bound are bound
        // again so the image URLs are requested at the matching thumbnail size. On a first measure
        // with no previews, bindPreviews only hides the layout.
        ThumbnailType newThumbnailType = newHeight > MEDIUM_THUMBNAIL_THRESHOLD ? ThumbnailType.SQUARE_MEDIUM : ThumbnailType.SQUARE_SMALL;
        if (thumbnailType != newThumbnailType) {
            thumbnailType = newThumbnailType;
            bindPreviews(previews, showMore);
        }
        // The height is forced to EXACTLY, so the view ignores any height it is given from its
        // layout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }

    public FeedImageScrollView(Context context) {
        super(context);
        init(context);
    }

    public FeedImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FeedImageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Must run before setIconOverlays, which uses imageSpacing as the icon padding.
        imageSpacing = DimensionUtils.dpToPx(getContext(), IMAGE_SPACING_DP);

        inflate(context, R.layout.vfan_view_feed_image_scroll_view, this);
        setHorizontalScrollBarEnabled(false); // Scroll Bar 숨기기
        setOverScrollMode(OVER_SCROLL_MODE_NEVER);

        linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
        imageViews = new UrlImageView[IMAGE_COUNT];
        // Stops one short: the last UrlImageView sits inside last_item_view, not directly in
        // linearLayout.
        for (int i = 0; i < IMAGE_COUNT - 1; i++) {
            imageViews[i] = (UrlImageView) linearLayout.getChildAt(i);
            imageViews[i].setBackgroundColor(0xFFFAFAFA);

            setIconOverlays(imageViews[i]);
        }

        lastItemView = linearLayout.findViewById(R.id.last_item_view);
        // The last image is looked up inside last_item_view, so bindPreviews toggles visibility on
        // that container while setting the URL on this image.
        imageViews[IMAGE_COUNT - 1] = (UrlImageView) lastItemView.findViewById(R.id.image_view);

        setIconOverlays(imageViews[IMAGE_COUNT - 1]);

        moreView = lastItemView.findViewById(R.id.more_view);
        TextView moreTextView = (TextView) lastItemView.findViewById(R.id.more_text_view);
        moreTextView.setText(context.getString(R.string.list_more).toLowerCase());

    }

    /**
     * Both icons are added hidden or shown per item later through setIconVisible, keyed by the
     * drawable resource id. Both share the bottom-left corner.
     */
    private void setIconOverlays(UrlImageView item) {
        item.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, videoPlayIconRes, 0, 0, imageSpacing);
        item.addSizedOverlay(Gravity.BOTTOM | Gravity.LEFT, gifIconRes, 0, 0, imageSpacing);

    }

    /**
     * Listeners go on the whole row rather than on each image, so a click carries no slot index.
     */
    public void setItemListeners(OnClickListener clickListener, OnLongClickListener longClickListener) {
        linearLayout.setOnClickListener(clickListener);
        linearLayout.setOnLongClickListener(longClickListener);
    }

    /**
     * The arguments are kept so onMeasure can bind them again after a thumbnail size change. With
     * null or empty previews the whole row is hidden, and the slot states from the last bind are
     * left as they were.
     */
    public void bindPreviews(FeedPreview[] previews, boolean showMore) {
        this.previews = previews;
        this.showMore = showMore;

        int count = previews == null ? 0 : previews.length;
        if (count <= 0) {
            linearLayout.setVisibility(GONE);
            return;
        }

        //Reset scroll position
        scrollTo(0, 0);

        // Previews beyond IMAGE_COUNT are ignored. Slots past the end, null entries, and entries
        // with an empty URL are hidden.
        for (int i = 0; i < IMAGE_COUNT; i++) {
            final FeedPreview preview;
            final View container;
            if (i == (IMAGE_COUNT - 1)) {
                container = lastItemView;
            } else {
                container = imageViews[i];
            }
            if (i < count) {
                preview = previews[i];
            } else {
                preview = null;
            }
            if (preview == null || TextUtils.isEmpty(preview.getUrl())) {
                container.setVisibility(GONE);
            } else {
                // GIF detection is a plain substring test on the URL, so ".gif" anywhere in it,
                // including the query string, turns the GIF icon on.
                boolean showGif = preview.getUrl().contains(".gif");
                imageViews[i].setOverlayVisible(gifIconRes, showGif);

                imageViews[i].setOverlayVisible(videoPlayIconRes, preview.isVideo());
                imageViews[i].setUrl(preview.getUrl());

                container.setVisibility(VISIBLE);
            }
        }
        // The more overlay is set independently of whether slot 9 is visible. When slot 9 is
        // hidden, the overlay is hidden along with its container.
        moreView.setVisibility(showMore ? VISIBLE : GONE);

        linearLayout.setVisibility(VISIBLE);
    }

    /**
     * 모든 이미지 리사이클.
     */
    public void recycleImages() {
        // Slots hidden by bindPreviews are recycled too.
        for (UrlImageView imageView : imageViews) {
            imageView.clearTargets();
        }
    }

}
