package com.peldatia.vfan.feature.board.write.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.util.Logger;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;

/**
 * A tile showing a photo, a select button and comment or emotion counts, with overlay icons
 * toggled through their drawable ids.
 */
public class CollageViewItem extends FrameLayout {
    private static final float cornerRadius = 7f;
    Logger logger = Logger.forTag("CollageViewItem");
    UrlImageView image;
    TextView commentCount;
    TextView emotionCount;
    TextView commentEmotionCount;
    View feedBackground;
    View root;

    View selectArea;
    Button selectButton;

    public CollageViewItem(Context context) {
        super(context);
        initViews(context);
    }

    public CollageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CollageViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void initViews(Context c) {
        // Inflated without a parent and then added to this layout, so the layout's root parameters
        // are not applied.
        root = LayoutInflater.from(c).inflate(R.layout.vfan_view_photo_listview_item, null);

        selectArea = root.findViewById(R.id.selectarea);
        selectButton = (Button)root.findViewById(R.id.select);

        feedBackground = root.findViewById(R.id.ico_feed_background);
        commentCount = (TextView)root.findViewById(R.id.ico_comment);
        emotionCount = (TextView)root.findViewById(R.id.ico_emotion);
        commentEmotionCount = (TextView)root.findViewById(R.id.ico_comment_emotion_alone);

        image = (UrlImageView)root.findViewById(R.id.img);
        // The 7dp radius is applied only to the GIF badge.
        int radius = DimensionUtils.dpToPx(c, cornerRadius);
        // Every overlay toggled later must be registered here, because setOverlayIconVisible
        // refers to them by drawable id.
        image.addSizedOverlay(Gravity.LEFT | Gravity.BOTTOM, R.drawable.post_gif, 0, 0, radius);
        image.addOverlay(Gravity.LEFT | Gravity.BOTTOM, R.drawable.vfan_ico_thum_video);
        image.addOverlay(Gravity.FILL, R.drawable.vfan_img_stroke);
        image.addOverlay(Gravity.FILL, R.drawable.vfan_ico_excmark_m01);
        image.addOverlay(Gravity.CENTER, R.drawable.vfan_ico_now_photo);
        image.addOverlay(Gravity.CENTER, R.drawable.vfan_ico_now_video);
        this.addView(root);
    }

    public void clearImage() {
        image.clearTargets();
    }

    public void setImageSize(boolean isSquare, int imageWidth, int imageHeight) {
        image.setOverrideSize(isSquare, imageWidth, imageHeight);
    }

    public UrlImageView getImg() {
        return image;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec as well, so the tile always measures square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setAdditionalTarget(ViewTarget viewTarget) {
        if (image != null) {
            image.setAdditionalTarget(viewTarget);
        }
    }

    /**
     * An expired item hides the GIF and video badges and shows the exclamation mark. Clearing the
     * expired state does not restore those badges.
     */
    public void setExpired(boolean isExpired) {
        if (isExpired) {
            image.setOverlayVisible(R.drawable.post_gif, false);
            image.setOverlayVisible(R.drawable.vfan_ico_thum_video, false);
            image.setOverlayVisible(R.drawable.vfan_ico_excmark_m01, true);
        } else {
            image.setOverlayVisible(R.drawable.vfan_ico_excmark_m01, false);
        }
    }

    public void setGifIcon(String url) {
        // The GIF check is a substring test on ".gif" or ".GIF" anywhere in the URL; other casings
        // are not matched.
        if (url != null && (url.contains(".gif") || url.contains(".GIF"))) {
            image.setOverlayVisible(R.drawable.post_gif, true);
        } else {
            image.setOverlayVisible(R.drawable.post_gif, false);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (image != null) {
            image.setImageBitmap(bitmap);
        }
    }

    public void setImageViewLayoutParam(LayoutParams layoutParam) {
        image.setLayoutParams(layoutParam);
    }

    public void setOnSelectButtonClickListener(View.OnClickListener onClickListener) {
        selectArea.setOnClickListener(onClickListener);
    }

    public void setPhotoCapture(boolean isOn) {
        if (image != null) {
            image.setOverlayVisible(R.drawable.vfan_ico_now_photo, isOn);
            if (isOn) {
                image.setBackgroundResource(R.color.vfan_point_color);
            } else {
                image.setBackgroundResource(0);
            }
        }
    }

    public void setPlaceHolderResId(int albumDefaultImageResource) {
        if (image != null) {
            image.setPlaceHolderResId(albumDefaultImageResource);
        }
    }

    public void setSelectButtonBackgroundImage(int resId) {
        selectButton.setBackgroundResource(resId);
    }

    public void setSelectTag(Object tag) {
        selectArea.setTag(tag);
    }

    public void setSelectText(String text) {
        selectButton.setText(text);
    }

    public void setUrl(final String url) {
        setUrlWithPlaceholder(url, 0);
    }

    /**
     * An empty or null URL clears the image to resource 0 instead of loading, and the GIF badge is
     * still refreshed.
     */
    public void setUrlWithPlaceholder(final String url, int placeholder) {
        image.setPlaceHolderResId(placeholder);
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(0);
        } else {
            image.setUrl(url);
        }
        setGifIcon(url);
    }

    public void setVideoCapture(boolean isOn) {
        if (image != null) {
            image.setOverlayVisible(R.drawable.vfan_ico_now_video, isOn);
            if (isOn) {
                image.setBackgroundResource(R.color.vfan_point_color);
            } else {
                image.setBackgroundResource(0);
            }
        }
    }

    public void setSelectVisible(boolean visible) {
        selectArea.setVisibility(visible?View.VISIBLE: View.GONE);
    }

    public void setVisiblityGifIcon(boolean visible) {
        if (image != null) {
            image.setOverlayVisible(R.drawable.post_gif, visible);
        }
    }

    public void setVisiblityVideoIcon(boolean visible) {
        if (image != null) {
            image.setOverlayVisible(R.drawable.vfan_ico_thum_video, visible);
        }
    }

    /**
     * Caps the displayed count, so 1000 shows as "999+" while 999 shows as is.
     */
    public static String formatCount(int count) {
        if (count > 999) {
            return "999+";
        }
        return String.valueOf(count);
    }

    /**
     * With both counts zero all badges are hidden. With exactly one zero, a single combined badge
     * shows the nonzero count and its icon. With both nonzero, the two separate badges are shown.
     */
    public void updateCounts(int commentCount, int emotionCount) {
        if (this.commentCount == null || this.emotionCount == null) {
            return;
        }

        if (commentCount == 0 && emotionCount == 0) {
            this.feedBackground.setVisibility(GONE);
            this.commentCount.setVisibility(GONE);
            this.emotionCount.setVisibility(GONE);
            this.commentEmotionCount.setVisibility(GONE);
        } else if (commentCount == 0 || emotionCount == 0) {
            this.feedBackground.setVisibility(GONE);
            this.commentCount.setVisibility(GONE);
            this.emotionCount.setVisibility(GONE);
            this.commentEmotionCount.setVisibility(VISIBLE);
            if (commentCount > 0) {
                this.commentEmotionCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vfan_ico_photo_detail_com, 0, 0, 0);
                this.commentEmotionCount.setText(formatCount(commentCount));
            } else if (emotionCount > 0) {
                this.commentEmotionCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vfan_ico_photo_detail_like, 0, 0, 0);
                this.commentEmotionCount.setText(formatCount(emotionCount));
            }
        } else {
            this.feedBackground.setVisibility(VISIBLE);
            this.commentCount.setVisibility(VISIBLE);
            this.emotionCount.setVisibility(VISIBLE);
            this.commentEmotionCount.setVisibility(GONE);
            this.commentCount.setText(formatCount(commentCount));
            this.emotionCount.setText(formatCount(emotionCount));
        }
    }
}
