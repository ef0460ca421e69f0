package com.naver.vapp.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular profile image over a placeholder background. The placeholder and the requested image
 * type follow the nearest supported size to the view's smaller side.
 */
public class ProfileImageView extends FrameLayout {
    private ImageView backgroundImageView;
    private ImageView profileImageView;
    private ImageView officialBadgeView;
    private ImageView overlayView;
    private boolean darkTheme = false;
    private boolean overlayEnabled = true;
    private float heightPercent = 0.0f;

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

    public static class ImageInfo {
        public int dp;
        public int pixelSize;
        public ImageUtil.ImageType imageType;

        public ImageInfo(Context context, int dp, ImageUtil.ImageType imageType) {
            this.dp = dp;
            this.pixelSize = DimensionUtils.dpToPx(context, dp);
            this.imageType = imageType;
        }
    }

    /**
     * Static and built once, so pixel sizes come from the density of the first context used.
     */
    private static List<ImageInfo> imageInfos;
    private ImageInfo selectedImageInfo;
    private ImageInfo loadedImageInfo;
    private String imageUrl;

    /**
     * Picks the entry whose pixel size is closest to the given size; on a tie, the earlier,
     * smaller entry wins. For example, at 3px per dp a 100px view picks 36dp (108px, diff 8) over
     * 30dp (90px, diff 10).
     */
    private void updateImageSize(int size) {
        ImageInfo selectedInfo = null;
        int minDiff = Integer.MAX_VALUE;
        for (ImageInfo imageInfo : imageInfos) {
            int diff = Math.abs(imageInfo.pixelSize - size);
            if (diff < minDiff) {
                selectedInfo = imageInfo;
                minDiff = diff;
            }
        }

        // Same bucket means the placeholder and image request are already right, so nothing is
        // reloaded.
        if (selectedImageInfo == selectedInfo) {
            return;
        }

        selectedImageInfo = selectedInfo;

        Glide.with(backgroundImageView)
                .load(getImageResId(selectedImageInfo.dp))
                .apply(new RequestOptions().dontAnimate())
                .into(backgroundImageView);

        // An image requested before any size was known was never loaded, because setImageUrl needs
        // selectedImageInfo. It is loaded here once a bucket exists.
        if (loadedImageInfo == null && imageUrl != null) {
            // reload image
            setImageUrl(imageUrl);
        }
    }

    @DrawableRes
    private int getImageResId(int dp) {
        // Unlisted sizes fall through default to the 18dp drawable.
        if (!darkTheme) {
            switch (dp) {
                default:
                case 18:
                    return R.drawable.AJ;
                case 20:
                    return R.drawable.CJ;
                case 26:
                    return R.drawable.EJ;
                case 30:
                    return R.drawable.GJ;
                case 36:
                    return R.drawable.IJ;
                case 50:
                    return R.drawable.KJ;
                case 78:
                    return R.drawable.MJ;
                case 100:
                    return R.drawable.yJ;
            }
        } else {
            switch (dp) {
                default:
                case 18:
                    return R.drawable.BJ;
                case 20:
                    return R.drawable.DJ;
                case 26:
                    return R.drawable.FJ;
                case 30:
                    return R.drawable.HJ;
                case 36:
                    return R.drawable.JJ;
                case 50:
                    return R.drawable.LJ;
                case 78:
                    return R.drawable.NJ;
                case 100:
                    return R.drawable.zJ;
            }
        }
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Must run before setImageUrl and onSizeChanged, which both rely on the list.
        initImageInfos(context);
        if (attrs != null) {
            TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.aH, defStyleAttr, defStyleRes);
            try {
                // The attribute indices follow the declared styleable order.
                imageUrl = attr.getString(2);
                darkTheme = attr.getBoolean(4, false);
                overlayEnabled = attr.getBoolean(5, true);
                heightPercent = attr.getFloat(1, 0.0f);
            } finally {
                attr.recycle();
            }
        }
        // Attributes are read before inflating, but applyHeightPercent and updateOverlayVisibility
        // need the inflated views, so they run after.
        LayoutInflater.from(getContext()).inflate(R.layout.Nh, this, true);
        backgroundImageView = (ImageView)findViewById(R.id.et);
        profileImageView = (ImageView)findViewById(R.id.Ht);
        officialBadgeView = (ImageView)findViewById(R.id.ot);
        overlayView = (ImageView)findViewById(R.id.Bt);

        applyHeightPercent();
        updateOverlayVisibility();
        setImageUrl(imageUrl);
    }

    private void initImageInfos(Context context) {
        if (imageInfos == null) {
            imageInfos = new ArrayList<>();
            imageInfos.add(new ImageInfo(context, 18, ImageUtil.ImageType.SMALL_SQUARE));
            imageInfos.add(new ImageInfo(context, 20, ImageUtil.ImageType.SMALL_SQUARE));
            imageInfos.add(new ImageInfo(context, 26, ImageUtil.ImageType.SMALL_SQUARE));
            imageInfos.add(new ImageInfo(context, 30, ImageUtil.ImageType.MEDIUM_SQUARE));
            imageInfos.add(new ImageInfo(context, 36, ImageUtil.ImageType.MEDIUM_SQUARE));
            imageInfos.add(new ImageInfo(context, 50, ImageUtil.ImageType.LARGE_SQUARE));
            imageInfos.add(new ImageInfo(context, 78, ImageUtil.ImageType.LARGE_SQUARE));
            imageInfos.add(new ImageInfo(context, 100, ImageUtil.ImageType.LARGE_SQUARE));
        }
    }

    private void onImageLoaded(Boolean result) throws Exception {
        if (result) {
            AnimationUtils.fadeOut(backgroundImageView, 200);
        }
        // Recorded even when loading failed, so updateImageSize will not retry it.
        loadedImageInfo = selectedImageInfo;
    }

    private void applyHeightPercent() {
        // Zero or negative keeps the layout's own badge height.
        if (heightPercent > 0) {
            ViewGroup.LayoutParams layoutParams = officialBadgeView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams)layoutParams;
                constraintLayoutParams.matchConstraintPercentHeight = heightPercent;
                officialBadgeView.setLayoutParams(constraintLayoutParams);
            }
        }
    }

    @BindingAdapter(value = "profile_isDarkTheme")
    public static void bindDarkTheme(ProfileImageView imageView, boolean enabled) {
        if (imageView != null) {
            imageView.setDarkTheme(enabled);
        }
    }

    @BindingAdapter(value = "profile_imageUrl")
    public static void bindImageUrl(ProfileImageView imageView, String imageUrl) {
        if (imageView != null) {
            imageView.setImageUrl(imageUrl);
        }
    }

    /**
     * An empty profile URL leaves the default placeholder image in view (no image is loaded over it).
     */
    @BindingAdapter(value = "profile_urlEmpty")
    public static void setProfileUrlEmpty(ProfileImageView imageView, boolean empty) {
        if (imageView != null && empty) {
            imageView.profileImageView.setImageDrawable(null);
            imageView.backgroundImageView.setAlpha(1.0f);
            imageView.backgroundImageView.setVisibility(View.VISIBLE);
        }
    }

    private void updateOverlayVisibility() {
        // The overlay is shown only when enabled and not in dark theme.
        overlayView.setVisibility(overlayEnabled && !darkTheme ? View.VISIBLE : View.GONE);
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateImageSize(Math.min(w, h));
    }

    /**
     * Told which profile (the view's tag) is to be shown when this view shows one.
     */
    public interface ProfileDialogListener {
        void onShowProfile(@Nullable Object object);
    }

    private ProfileDialogListener profileDialogListener;

    public void setProfileDialogListener(ProfileDialogListener listener) {
        this.profileDialogListener = listener;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        updateOverlayVisibility();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Clearing this marks the image as unloaded. The placeholder fades back in and the old
        // bitmap is dropped before the new request.
        this.loadedImageInfo = null;
        AnimationUtils.fadeIn(backgroundImageView, 100);
        profileImageView.setImageDrawable(null);
        // Empty URLs, the layout editor, and a view with no size yet all skip loading. The last
        // case is retried from updateImageSize.
        if (!TextUtils.isEmpty(imageUrl) && !isInEditMode() && selectedImageInfo != null) {
            ImageUtil.loadImageWithListener(profileImageView, imageUrl, selectedImageInfo.imageType.name(), ImageTransform.Circle, null, false, result -> {
                onImageLoaded(result);
            });
        }
    }

    public void setOfficialProfileType(@Nullable OfficialProfileType officialProfileType) {
        // Null hides the badge and frees its space. Unknown types use INVISIBLE, which keeps the
        // space.
        if (officialProfileType == null) {
            if (officialBadgeView != null) {
                officialBadgeView.setVisibility(View.GONE);
            }
            return;
        }
        if (officialProfileType == OfficialProfileType.STAR) {
            officialBadgeView.setImageResource(R.drawable.aq);
            officialBadgeView.setVisibility(View.VISIBLE);
        } else if (officialProfileType == OfficialProfileType.STAFF) {
            officialBadgeView.setImageResource(R.drawable.Xp);
            officialBadgeView.setVisibility(View.VISIBLE);
        } else {
            officialBadgeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The dimming feedback applies only to clickable instances.
        if (this.hasOnClickListeners() == false) return;

        for (int i = 0; i < this.getChildCount(); i++) {
            if (pressed) {
                this.getChildAt(i).setAlpha(0.5f);
            } else {
                this.getChildAt(i).setAlpha(1.0f);
            }
        }
    }
}
