package com.naver.vapp.base.widget;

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
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.vfan.Logger;

/**
 * Tile view that wraps an inflated layout holding a UrlImageView with stacked overlays, a select
 * button and comment/emotion count badges.
 */
public class CollageViewItem extends FrameLayout {
    private static final float defaultSize = 7.0f;
    public Logger logger = Logger.forTag("CollageViewItem");
    public View contentView;
    public UrlImageView image;

    public View selectButtonView;
    public Button selectButton;

    public View countLayout;
    public TextView       commentCountView;
    public TextView       emotionCountView;
    public TextView       singleCountView;
    public View borderEffectView;

    public CollageViewItem(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Counts above 99 collapse to "99+", so 100 and 5000 both show "99+"; 99 shows "99". Negative
     * values are printed as they are.
     */
    public static String formatCount(int count) {
        if (count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    public void initView(Context context) {
        // Inflated with a null parent, so layout params from the root of the layout file are not
        // applied; the view is attached by addView at the end.
        contentView = LayoutInflater.from(context).inflate(R.layout.eh, null);
        selectButtonView = contentView.findViewById(R.id.MO);
        selectButton = (Button) contentView.findViewById(R.id.CO);
        countLayout = contentView.findViewById(R.id.Gp);
        commentCountView = (TextView) contentView.findViewById(R.id.Cp);
        emotionCountView = (TextView) contentView.findViewById(R.id.Fp);
        singleCountView  = (TextView)contentView.findViewById(R.id.Dp);
        borderEffectView = contentView.findViewById(R.id.T5);

        image = (UrlImageView) contentView.findViewById(R.id.Tq);
        // The overlay registered first gets the bottom-end corner; it is the same drawable that
        // setGifIcon and setExpired toggle by resource id.
        image.addSizedOverlay(Gravity.END | Gravity.BOTTOM
                , R.drawable.Ij
                , 0
                , 0
                , DimensionUtils.dpToPx(context, 5.0f));
        // 19dp square overlay at bottom-start, toggled by setVisiblityVideoIcon through the same
        // drawable id.
        int iconSize = DimensionUtils.dpToPx(context, 19);
        image.addSizedOverlay(Gravity.START | Gravity.BOTTOM
                , R.drawable.Tf
                , iconSize
                , iconSize
                , DimensionUtils.dpToPx(context, 5.0f));

        // Overlays are looked up later by drawable id, so each id here must stay unique for
        // setOverlayVisible to reach the right one.
        image.addOverlay(Gravity.FILL, R.drawable.zK);
        image.addOverlay(Gravity.FILL, R.drawable.mK);
        image.addOverlay(Gravity.CENTER, R.drawable.qK);
        image.addOverlay(Gravity.CENTER, R.drawable.rK);

        addView(contentView);
    }

    public void clearImage() {
        image.updateOverlayBounds();
    }

    /**
     * Chooses between no badge, one single badge or both badges. Returns without doing anything if
     * the count views were not found in the layout.
     */
    public void setCounts(int commentCount, int emotionCount) {
        if(null == commentCountView || null == emotionCountView) {
            return;
        }
        // 댓글과 좋아요 장수가 모두 0인경우 오버레이 숨기기
        if ((0 == commentCount) && (0 == emotionCount)) {
            countLayout.setVisibility(GONE);
            commentCountView.setVisibility(GONE);
            emotionCountView.setVisibility(GONE);
            singleCountView.setVisibility(GONE);
            return;
        }
        // 둘 중 하나만 0 일 경우, 1개만 표시
        if ( (0 == commentCount) || (0 == emotionCount)) {
            countLayout.setVisibility(GONE);
            commentCountView.setVisibility(GONE);
            emotionCountView.setVisibility(GONE);
            singleCountView.setVisibility(VISIBLE);

            if(0 < commentCount) {
                singleCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sK, 0, 0, 0);
                singleCountView.setText(formatCount(commentCount));
            } else if (0 < emotionCount) {
                singleCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tK, 0, 0, 0);
                singleCountView.setText(formatCount(emotionCount));
            }

            // 댓글과 좋아요 장수가 둘다 0이 아닐 경우 2개를 표시
        } else {
            countLayout.setVisibility(VISIBLE);
            commentCountView.setVisibility(VISIBLE);
            emotionCountView.setVisibility(VISIBLE);
            singleCountView.setVisibility(GONE);
            commentCountView.setText(formatCount(commentCount));
            emotionCountView.setText(formatCount(emotionCount));
        }
    }
    public void setImageSize(boolean isSquare, int width, int height) {
        image.setOverrideSize(isSquare, width, height);
    }

    /**
     * An empty or null url clears the image to resource 0 instead of loading; the GIF overlay is
     * then updated from the same url.
     */
    public void setImageUrl(String imageUrl, int placeholderResId) {
        image.setPlaceHolderResId(placeholderResId);

        if (TextUtils.isEmpty(imageUrl)) {
            image.setImageResource(0);
        } else {
            image.setUrl(imageUrl);
        }
        setGifIcon(imageUrl);
    }

    public void setSelectButtonVisible(boolean show) {
        selectButtonView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSelectButtonBackgroundImage(int id) {
        selectButton.setBackgroundResource(id);
    }

    public void setOnSelectButtonClickListener(View.OnClickListener onClickListener) {
        selectButtonView.setOnClickListener(onClickListener);
    }

    public void setSelectTag(Object tag) {
        selectButtonView.setTag(tag);
    }

    public void setSelectText(String str) {
        selectButton.setText(str);
    }

    public View getBorderEffect() {
        return this.borderEffectView;
    }

    public UrlImageView getImg() {
        return image;
    }

    /**
     * Passes the width spec as the height too, so the item is always measured as a square of its
     * width; the requested height is ignored.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setAdditionalTarget(ViewTarget additionalViewTarget) {
        if(image != null) {
            image.setAdditionalTarget(additionalViewTarget);
        }
    }

    /**
     * Expiring hides the GIF overlay and the hg overlay and shows the expired one; un-expiring
     * only hides the expired overlay and does not bring the others back.
     */
    public void setExpired(boolean isEpired) {
        if(isEpired) {
            image.setOverlayVisible(R.drawable.Ij, false);
            image.setOverlayVisible(R.drawable.hg, false);
            image.setOverlayVisible(R.drawable.mK, true);
        }else{
            image.setOverlayVisible(R.drawable.mK, false);
        }

    }

    /**
     * Plain substring check, so ".gif" anywhere in the url (query string included) counts, while
     * mixed case such as ".Gif" does not.
     */
    public void setGifIcon(String imageUrl) {
        if(imageUrl != null && (imageUrl.contains(".gif") || imageUrl.contains(".GIF"))) {
            image.setOverlayVisible(R.drawable.Ij, true);
        }else{
            image.setOverlayVisible(R.drawable.Ij, false);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        if(null != image) {
            image.setImageBitmap(bitmap);
        }
    }

    public void setImageViewLayoutParam(FrameLayout.LayoutParams layoutParam) {
        setLayoutParams(layoutParam);
    }

    public void setPlaceHolderResId(int id) {
        if(null != image) {
            image.setPlaceHolderResId(id);
        }
    }

    public void setVisiblityGifIcon(boolean visible) {
        if(null != image) {
            image.setOverlayVisible(R.drawable.Ij, visible);
        }
    }

    public void setVisiblityVideoIcon(boolean visible) {
        if(null != image) {
            image.setOverlayVisible(R.drawable.Tf,visible);
        }
    }

    /**
     * The tinted background is shown only while the capture overlay is visible; hiding it resets
     * the background to none, which also clears any background set elsewhere.
     */
    public void setPhotoCapture(boolean isShow) {
        if(null != image) {
            image.setOverlayVisible(R.drawable.qK,isShow);
            if(isShow) {
                image.setBackgroundResource(R.color.zl);
            }else {
                image.setBackgroundResource(0);
            }
        }
    }

    public void setVideoCapture(boolean isShow) {
        if(null != image) {
            image.setOverlayVisible(R.drawable.rK,isShow);
            if(isShow) {
                image.setBackgroundResource(R.color.zl);
            }else {
                image.setBackgroundResource(0);
            }
        }
    }

    public void setUrl(String url) {
        setImageUrl(url, 0);
    }

    public CollageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
