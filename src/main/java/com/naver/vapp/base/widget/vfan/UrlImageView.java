package com.naver.vapp.base.widget.vfan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.naver.vapp.R;
import com.naver.vapp.ui.post.common.model.ThumbnailType;
import com.naver.vapp.ui.post.util.ThumbnailUrlHelper;

/**
 * Image view that loads a URL through Glide, choosing an animated-drawable or a bitmap request
 * depending on autoPlay.
 */
public class UrlImageView extends AspectRatioImageView {

    // Upper bound for width * height when a size override is applied
    private final int maxOverrideArea;
    private ThumbnailType thumbnailType = ThumbnailType.ORIGIN;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private boolean sizeOverride;
    private int overrideWidth = 0;
    private int overrideHeight = 0;
    private Transformation<Bitmap>[] transformations;
    private ViewTarget additionalTarget;

    public boolean autoPlay;
    public boolean showPlaceholder;
    public int placeHolderResId;

    private final SparseArray<Overlay> overlays = new SparseArray<>();

    private CustomBitmapImageViewTarget bitmapTarget;
    private CustomGlideDrawableImageViewTarget drawableTarget;

    public UrlImageView(Context context) {
        super(context);
        // 3686400 equals 2560 * 1440; overrides above this area are ignored rather than clamped.
        maxOverrideArea = 3686400;
        initTargets();
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxOverrideArea = 3686400;
        // Attributes are read before initTargets because the targets capture placeHolderResId and
        // showPlaceholder at construction.
        readAttributes(attrs);
        initTargets();
    }

    public UrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxOverrideArea = 3686400;
        readAttributes(attrs);
        initTargets();
    }

    private void readAttributes(AttributeSet attrs) {
        if (null == attrs) {
            return;
        }

        Context context = getContext();
        // Attribute indexes 0, 1 and 2 follow the order of the R.styleable.UG array; missing
        // attributes fall back to false and 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UG, 0, 0);
        autoPlay = array.getBoolean(0, false);
        showPlaceholder = array.getBoolean(1, false);
        placeHolderResId = array.getResourceId(2, 0);
        array.recycle();
    }

    private void initTargets() {
        // When built without attributes, both targets start with placeholder id 0 until
        // setPlaceHolderResId is called.
        bitmapTarget = new CustomBitmapImageViewTarget(this, placeHolderResId);
        drawableTarget = new CustomGlideDrawableImageViewTarget(this, placeHolderResId);
        setDrawableWithGravity(119, R.drawable.zK);
        setPlaceholder(R.drawable.zK, showPlaceholder);
    }

    /**
     * An override applies only when enabled, both sides are positive and width * height stays
     * within maxOverrideArea.
     */
    private boolean isSizeOverrideValid() {
        if (!sizeOverride) {
            return false;
        }

        if (overrideWidth <= 0 || overrideHeight <= 0) {
            return false;
        }

        // The int product can overflow for very large sides and wrap negative, which would then
        // pass this check.
        if (overrideWidth * overrideHeight > maxOverrideArea) {
            return false;
        }

        return true;
    }

    /**
     * Cancels any pending or finished load on both targets so a recycled view does not receive a
     * stale image.
     */
    public void clearTargets() {
        Glide.with(getContext()).clear(bitmapTarget);
        Glide.with(getContext()).clear(drawableTarget);
    }

    /**
     * Takes effect on the next setUrl call only; a load already in flight keeps its old size.
     */
    public void setOverrideSize(boolean override, int width, int height) {
        sizeOverride = override;
        overrideWidth = width;
        overrideHeight = height;
    }

    /**
     * Both targets are notified so the extra target follows whichever request type setUrl picks.
     */
    public void setAdditionalTarget(ViewTarget target) {
        additionalTarget = target;
        bitmapTarget.onTargetChanged(target);
        drawableTarget.onTargetChanged(target);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDiskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
    }

    public void setPlaceHolderResId(int resId) {
        placeHolderResId = resId;
        bitmapTarget.onPlaceHolderChanged(resId);
        drawableTarget.onPlaceHolderChanged(resId);
    }

    public void setThumbnailType(ThumbnailType type) {
        thumbnailType = type;
    }

    public ThumbnailType getThumbnailType() {
        return thumbnailType;
    }

    /**
     * Adds a drawable drawn over the image at the gravity, at its own size; it starts hidden (see
     * setOverlayVisible). Adding the same resource again replaces the earlier one.
     */
    public void addOverlay(int gravity, int resId) {
        addSizedOverlay(gravity, resId, 0, 0, 0);
    }

    /**
     * Like addOverlay, with the size in pixels (0 takes the drawable's own size) and a margin from
     * the edges the gravity names.
     */
    public void addSizedOverlay(int gravity, int resId, int width, int height, int margin) {
        Overlay overlay = overlays.get(resId);
        boolean visible = overlay != null && overlay.visible;
        overlay = new Overlay(getContext().getResources().getDrawable(resId, getContext().getTheme()),
                gravity, width, height, margin);
        overlay.visible = visible;
        overlays.put(resId, overlay);
        invalidate();
    }

    public void setOverlayVisible(int resId, boolean visible) {
        Overlay overlay = overlays.get(resId);
        if (overlay != null && overlay.visible != visible) {
            overlay.visible = visible;
            invalidate();
        }
    }

    /**
     * Overlay bounds follow the view size on every draw; this asks for a redraw with them.
     */
    public void updateOverlayBounds() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < overlays.size(); i++) {
            Overlay overlay = overlays.valueAt(i);
            if (!overlay.visible) {
                continue;
            }
            int w = overlay.width > 0 ? overlay.width : overlay.drawable.getIntrinsicWidth();
            int h = overlay.height > 0 ? overlay.height : overlay.drawable.getIntrinsicHeight();
            Rect container = new Rect(overlay.margin, overlay.margin,
                    getWidth() - overlay.margin, getHeight() - overlay.margin);
            Rect bounds = new Rect();
            Gravity.apply(overlay.gravity, w, h, container, bounds);
            overlay.drawable.setBounds(bounds);
            overlay.drawable.draw(canvas);
        }
    }

    private static class Overlay {
        final Drawable drawable;
        final int gravity;
        final int width;
        final int height;
        final int margin;
        boolean visible;

        Overlay(Drawable drawable, int gravity, int width, int height, int margin) {
            this.drawable = drawable;
            this.gravity = gravity;
            this.width = width;
            this.height = height;
            this.margin = margin;
        }
    }

    public void setTransformation(Transformation<Bitmap>... transformations) {
        this.transformations = transformations;
    }

    @SuppressLint("CheckResult")
    public void setUrl(String url) {
        Context context = getContext();
        // Loading stops quietly when there is no context or the hosting Activity is finishing, so
        // Glide never starts a request for a dying screen.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // A fresh options object per call, so changes to transformations or override size never
        // leak into an earlier request.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (null != transformations) {
            options.transform(transformations);
        }
        if (isSizeOverrideValid()) {
            options.override(overrideWidth, overrideHeight);
        }
        options.downsample(DownsampleStrategy.AT_MOST);
        options.diskCacheStrategy(diskCacheStrategy);

        // The thumbnail type is folded into the URL, so each type is cached as a separate Glide
        // entry.
        String thumbnailUrl = ThumbnailUrlHelper.appendThumbnailType(url, thumbnailType);
        // With autoPlay the drawable request keeps animated formats playing and cross-fades in;
        // otherwise the request is forced to a still bitmap.
        if (autoPlay) {
            Glide.with(context)
                    .load(thumbnailUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(drawableTarget);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(thumbnailUrl)
                    .apply(options)
                    .into(bitmapTarget);
        }
    }

    public interface OnChangeListener {

        void onTargetChanged(ViewTarget target);

        void onPlaceHolderChanged(int resId);

    }

}
