package com.naver.gfpsdk.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Frame that shows a single ImageView for a MediaContent and, in onMeasure, sizes itself from the
 * content's required and original sizes instead of plain FrameLayout measuring.
 */
public class NdaMediaView extends FrameLayout {

    @VisibleForTesting
    public ImageView mainImageView;

    @VisibleForTesting
    public MediaContent mediaContent;

    public NdaMediaView(@NonNull Context context) {
        super(context, null);
    }

    public NdaMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NdaMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NdaMediaView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces any previous child, so calling this again leaves exactly one ImageView filling the
     * frame.
     */
    public void setMediaContent(@NonNull final MediaContent mediaContent) {
        removeAllViews();
        this.mediaContent = mediaContent;

        mainImageView = new ImageView(getContext());
        mainImageView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mainImageView.setImageDrawable(mediaContent.getMainImageDrawable());
        mainImageView.setScaleType(mediaContent.getScaleType());

        addView(mainImageView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until setMediaContent has run there is nothing to size against, so normal FrameLayout
        // measuring applies.
        if (mediaContent == null || mainImageView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // 요청한 이미지 width/height 가 존재하는 경우
        // 요청한 이미지 width/height 을 초과하지 않는 선에서 확대하여 표시하도록 한다.
        int requiredWidth = mediaContent.getRequiredWidth();
        int requiredHeight = mediaContent.getRequiredHeight();

        // 원본의 width/height
        int originalWidth = mediaContent.getOriginalWidth();
        int originalHeight = mediaContent.getOriginalHeight();

        // Any zero or negative size would give a zero ratio or a division by zero below, so the
        // default measuring is used instead.
        final boolean hasValidRequiredSize = requiredWidth > 0 && requiredHeight > 0 && originalWidth > 0 && originalHeight > 0;
        if (!hasValidRequiredSize) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        int resizedWidth = maxWidth;
        int resizedHeight = maxHeight;

        final ImageView.ScaleType scaleType = mediaContent.getScaleType();
        // FIT_CENTER keeps the incoming width spec and only fixes the height; getMeasuredHeight
        // here is whatever an earlier measure pass left, so it is 0 on the first pass.
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            int defaultHeightMode = MeasureSpec.getMode(heightMeasureSpec);
            int defaultHeight = getMeasuredHeight();
            if (defaultHeightMode == MeasureSpec.AT_MOST && maxHeight > 0 && defaultHeight > 0) {
                // Example: AT_MOST 600 with an earlier measured height of 400 gives 400.
                resizedHeight = Math.min(maxHeight, defaultHeight);
            } else if (defaultHeightMode == MeasureSpec.UNSPECIFIED) {
                // 원본 비율에 맞는 높이를 계산하고 적용
                resizedHeight = (int) ((float) originalHeight / originalWidth * maxWidth);
            }
        } else {
            // When the parent's height limit is below the required height, both widths shrink by
            // the same factor so the aspect ratio is kept. Example: required 600x400 in maxHeight
            // 200 gives scale 0.5, so required 300x200.
            if (maxHeight > 0 && maxHeight < requiredHeight) {
                float heightScale = (float) maxHeight / requiredHeight;
                requiredWidth = (int) (requiredWidth * heightScale);
                originalWidth = (int) (originalWidth * heightScale);
                requiredHeight = maxHeight;
            }
            // fit to width
            float ratio = (float) requiredWidth / (float) requiredHeight;
            //  max 이미지 보다 크다면 사이즈를 조정
            if (maxWidth < requiredWidth) {
                // Example: required 300x200 (ratio 1.5) in maxWidth 150 gives height 100.
                resizedHeight = (int) (maxWidth / ratio);

            } else {
                // resized width 가 origin width를 넘지 않는 선에서 maxWidth를 적용
                resizedWidth = Math.min(maxWidth, originalWidth);
                resizedHeight = requiredHeight;
            }

            // Only the non-FIT_CENTER path forces an exact width; FIT_CENTER keeps the parent's
            // width spec.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(resizedWidth, MeasureSpec.EXACTLY);
        }

        // The height is always made EXACTLY, even when resizedHeight is still the raw maxHeight of
        // an UNSPECIFIED spec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(resizedHeight, MeasureSpec.EXACTLY);

        // 이미지를 FrameLayout의 사이즈 변경 시
        // 하위 이미지도 동일한 사이즈로 유지한다.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }

        // Passes the specs, not sizes, which works because the size bits of an EXACTLY spec equal
        // the size.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings({"unused"})
    public interface MediaContent {
        @NonNull
        Drawable getMainImageDrawable();

        int getRequiredWidth();

        int getRequiredHeight();

        int getOriginalWidth();

        int getOriginalHeight();

        ImageView.ScaleType getScaleType();
    }


}
