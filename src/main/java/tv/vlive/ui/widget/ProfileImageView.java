package tv.vlive.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.base.ImageTransform;

/**
 * Round avatar that picks a placeholder and an image type from the preset size nearest the view's
 * size, then loads a circle-cropped image over it.
 */
public class ProfileImageView extends FrameLayout {

    @ColorInt
    private int borderColor;
    @ColorInt
    private int backgroundColor;

    private String imageUrl;
    private ImageView imageView;
    private ImageView placeholderView;

    static class ImageInfo {
        int sizeDp;
        int sizePx;
        @DrawableRes
        int drawableRes;
        ImageUtil.ImageType imageType;

        ImageInfo(Context context, int sizeDp, int drawableRes, ImageUtil.ImageType imageType) {
            this.sizeDp = sizeDp;
            this.sizePx = DimensionUtils.dpToPx(context, sizeDp);
            this.drawableRes = drawableRes;
            this.imageType = imageType;
        }
    }

    /**
     * Static and filled once. Pixel sizes use the density of the first context passed in.
     */
    private static List<ImageInfo> imageInfos;

    private ImageInfo currentInfo;
    private ImageInfo loadedInfo;

    /**
     * Order does not matter for the nearest-size search. On a tie the earlier entry wins because
     * only a strictly smaller difference replaces it.
     */
    private void initImageInfos(Context context) {

        if(imageInfos == null) {
            imageInfos = new ArrayList<>();
            imageInfos.add(new ImageInfo(context, 22, R.drawable.noimg_ch_10_x_11, ImageUtil.ImageType.SMALL_SQUARE));
            imageInfos.add(new ImageInfo(context, 26, R.drawable.face_05, ImageUtil.ImageType.SMALL_SQUARE));
            imageInfos.add(new ImageInfo(context, 32, R.drawable.face_04, ImageUtil.ImageType.MEDIUM_SQUARE));
            imageInfos.add(new ImageInfo(context, 36, R.drawable.face_03, ImageUtil.ImageType.MEDIUM_SQUARE));
            imageInfos.add(new ImageInfo(context, 52, R.drawable.face_02, ImageUtil.ImageType.LARGE_SQUARE));
            imageInfos.add(new ImageInfo(context, 56, R.drawable.face_02, ImageUtil.ImageType.LARGE_SQUARE));
            imageInfos.add(new ImageInfo(context, 64, R.drawable.face_01, ImageUtil.ImageType.LARGE_SQUARE));
        }

    }

    public ProfileImageView(@NonNull Context context) {
        this(context, null);
    }

    public ProfileImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {

        initImageInfos(context);

        borderColor = Color.parseColor("#11000000");
        backgroundColor = Color.parseColor("#f1f1f4");

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.VProfileImageView, defStyleAttr, defStyleRes);

            try {
                // Styleable indices are read by position: 0 is the URL, 1 the background, 2 the
                // border.
                borderColor = a.getColor(2, borderColor);
                backgroundColor = a.getColor(1, backgroundColor);
                imageUrl = a.getString(0);
            } finally {
                a.recycle();
            }
        }

        // Children stack back to front as background, placeholder, loaded image, and optional
        // border, so the border stays above the image.
        View backgroundView = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(0,0);
        drawable.setColor(backgroundColor);
        backgroundView.setBackground(drawable);
        addView(backgroundView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        placeholderView = new ImageView(context);
        placeholderView.setScaleType(ImageView.ScaleType.CENTER);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // A fully transparent border colour adds no border view at all.
        if (Color.alpha(borderColor) > 0) {
            View borderView = new View(context);
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setStroke(DimensionUtils.dpToPx(context, 1.0f), borderColor);
            drawable.setColor(Color.TRANSPARENT);
            borderView.setBackground(drawable);
            addView(borderView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        // Before the first size change currentInfo is null, so nothing loads yet. updateImageSize
        // retries the load once a size is known.
        setImageUrl(imageUrl);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Measured against the smaller side, so a 60x40 view uses the preset nearest 40px.
        updateImageSize(Math.min(w, h));
    }

    private void updateImageSize(int size) {

        ImageInfo nearestInfo = null;
        int min = Integer.MAX_VALUE;

        for (ImageInfo item: imageInfos) {
            int diff = Math.abs(item.sizePx - size);
            if (diff < min) {
                min = diff;
                nearestInfo = item;
            }
        }

        // Reloading happens only when the chosen preset changes, not on every resize.
        if (currentInfo == nearestInfo) {
            return;
        }
        currentInfo = nearestInfo;
        placeholderView.setImageResource(currentInfo.drawableRes);

        // Skipped when a load has already completed. The loaded image is kept even if the new size
        // maps to a different image type.
        if (loadedInfo == null && imageUrl != null) {
            setImageUrl(imageUrl);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        // Cleared so a size change during this load can trigger a fresh load.
        this.loadedInfo = null;

        // Shows the placeholder again while a new image is loaded.
        AnimationUtils.fadeIn(placeholderView, 100L);

        imageView.setImageDrawable(null);

        if (TextUtils.isEmpty(imageUrl) || isInEditMode()) {
            return;
        }

        if (currentInfo != null) {
            ImageUtil.loadImageWithTransform(imageView, imageUrl,
                    currentInfo.imageType.name(), ImageTransform.Circle,
                    null, false, (loaded) -> {
                        if(loaded){
                            AnimationUtils.fadeOut(placeholderView, 200L);
                        }
                        // Set even when the load fails, which stops size changes from retrying the
                        // same URL.
                        loadedInfo = currentInfo;
                    });
        }
    }

    @BindingAdapter("profile_imageUrl")
    public static void bindImageUrl(ProfileImageView view, String imageUrl) {
        if (view != null) {
            view.setImageUrl(imageUrl);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // The dimming on press applies only to clickable avatars.
        if (!hasOnClickListeners()) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            if (pressed) {
                getChildAt(i).setAlpha(0.5f);
            } else {
                getChildAt(i).setAlpha(1.0f);
            }
        }
    }

}
