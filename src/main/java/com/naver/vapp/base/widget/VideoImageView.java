package com.naver.vapp.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.base.util.glide.GlideUtils;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.ObjectUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

/**
 * Thumbnail 이미지를 표시하는 위젯
 * <p>
 * 라이브 비디오의 경우 자동으로 썸네일 주기가 갱신 됩니다.
 * <p>
 * 라이브 썸네일의 업데이트 주기는 {@link GpopValue#optional_network_polling_live_thumbnail} 의 값을
 * 기반으로 합니다.
 */
public class VideoImageView extends FrameLayout {
    /**
     * Size codes stored in size; SIZE_NONE makes applyResource return early, so nothing beyond
     * initial state is drawn.
     */
    public static final int SIZE_NONE = -1;
    public static final int SIZE_LARGE = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_SMALL = 2;
    public static final int SIZE_SQUARE = 3;
    public static final int LAYOUT_TOP_RIGHT = 0;
    public static final int LAYOUT_BOTTOM_END = 1;
    private final Logger logger = Logger.forClass(VideoImageView.class);
    /*attributes*/
    private int size;
    private boolean autoPlay;
    private boolean comingSoon;
    private boolean vr360;
    private boolean borderVisible = false;
    private String imageUrl;
    private int badgeMode;
    /*views*/
    private FrameLayout frame;
    private View border;
    private ImageView placeholderImage;
    private ImageView thumbnailImage;
    private ImageView vr360Badge;
    /*resources*/
    private TransitionDrawable transitionDrawable;
    private Drawable currentDrawable;
    private ImageUtil.ImageType imageType;
    @DrawableRes
    private int placeholderRes;
    @DrawableRes
    private int vr360Res;
    public int vr360RightMarginPx;
    public int vr360TopMarginPx;
    /*etc*/
    private CompositeDisposable disposables;
    private Disposable liveThumbnailTimer;
    private long videoSeq;
    private boolean attached;

    public VideoImageView(@NonNull Context context) {
        this(context, null);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public static void applyThumbnail(VideoImageView imageView, @Nullable Drawable drawable, long videoSeq) {
        imageView.applyLiveThumbnail(drawable, videoSeq);
    }

    private void animateAlpha(@Nullable View view, @FloatRange(from = 0.0, to = 1.0) float alpha, @IntRange(from = 0) long durationMillis) {
        if (view == null) {
            return;
        }
        // Cancelling first stops an earlier fade from overwriting the target alpha that is about
        // to be set or compared.
        view.animate().cancel();

        if (view.getAlpha() == alpha) {
            return;
        }

        // A zero duration sets the alpha at once, which callers use to hide the thumbnail
        // instantly before a new load.
        if (durationMillis <= 0) {
            view.setAlpha(alpha);
        } else {
            view.animate()
                .alpha(alpha)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled fade would leave the view at a midway alpha; snapping to the
                        // target keeps the end state predictable.
                        view.setAlpha(alpha);
                    }
                })
                .setDuration(durationMillis)
                .start();
        }
    }

    @MainThread
    private void applyLiveThumbnail(@Nullable Drawable drawable, long videoSeq) {
        if (drawable == null) {
            return;
        }
        // Each polling timer captures the videoSeq current when it started, so a late image for an
        // earlier video is dropped here.
        if (this.videoSeq != videoSeq) {
            logger.debug("applyLiveThumbnail: ignore canceled image, videoSeq=" + videoSeq);
            return;
        }
        logger.verbose("applyLiveThumbnail: videoSeq=" + videoSeq);

        int duration = 1000;
        // 첫 썸네일은 0->1 로 페이드!!
        if (currentDrawable == null) {
            duration = 250;
            currentDrawable = drawable;
        }

        // TransitionDrawable.setDrawable exists only from API 23, so older devices build a new
        // TransitionDrawable for every frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && transitionDrawable != null) {
            transitionDrawable.setDrawable(0, currentDrawable);
            transitionDrawable.setDrawable(1, drawable);
        } else {
            transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, drawable});
        }
        thumbnailImage.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(duration);
        // The frame just shown becomes the start layer of the next transition.
        currentDrawable = drawable;
        animateAlpha(thumbnailImage, 1, 250);
    }

    private void applyResource() {
        if (size == SIZE_NONE) {
            return;
        }
        logger.debug("applyResource");
        placeholderImage.setImageResource(placeholderRes);
        ViewUtils.setVisible(vr360Badge, vr360);
        vr360Badge.setImageResource(vr360Res);

        if (vr360) {
            if (badgeMode == LAYOUT_TOP_RIGHT) {
                int topMargin = getVr360TopMargin();
                int rightMargin = getVr360RightMargin();
                FrameLayout.LayoutParams params = (LayoutParams)vr360Badge.getLayoutParams();
                // Only the top margin is compared; a change in the right margin alone is not
                // applied.
                if (params == null ||
                    params.topMargin == topMargin) {
                    // nothing changed
                } else {
                    params.topMargin = topMargin;
                    params.rightMargin = rightMargin;
                }
            } else {
                // This branch assumes layout params exist, unlike the top-right branch which
                // tolerates null.
                FrameLayout.LayoutParams params = (LayoutParams)vr360Badge.getLayoutParams();
                params.gravity = Gravity.END | Gravity.BOTTOM;
                params.bottomMargin = DimensionUtils.dpToPx(getContext(), 28);
                params.rightMargin = DimensionUtils.dpToPx(getContext(), 4);
            }

            vr360Badge.requestLayout();
        }

        // The thumbnail is hidden at once so the placeholder shows until a new image finishes
        // loading.
        animateAlpha(thumbnailImage, 0, 0);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Non-live images load once through Glide; live ones are polled by the timer.
        if (autoPlay == false) {
            try {
                Glide.with(this)
                    .load(ImageUtil.buildImageUrl(getContext(), imageUrl, imageType))
                    .listener(GlideUtils.createListener(drawable -> onThumbnailLoaded(drawable), e -> onThumbnailError(e)))
                    .into(thumbnailImage);
            } catch (Exception e) {
                // ignore
            }
        } else {
            startLiveThumbnail("start");
        }
    }

    private void determineResources() {
        logger.debug("determineResources, size: " + size);

        switch (size) {
            case SIZE_LARGE:
            case SIZE_MEDIUM:
                imageType = ImageUtil.ImageType.FULL;
                // Coming-soon videos get no placeholder image (resource 0).
                placeholderRes = comingSoon ? 0 : R.drawable.video_thumbnail_placeholder;
                vr360Res = R.drawable.vr360_badge_large;
                break;

            case SIZE_SMALL:
                imageType = ImageUtil.ImageType.HALF;
                placeholderRes = comingSoon ? 0 : R.drawable.video_thumbnail_placeholder;
                vr360Res = R.drawable.vr360_badge_small;
                break;
            case SIZE_SQUARE:
                imageType = ImageUtil.ImageType.MEDIUM_SQUARE;
                placeholderRes = comingSoon ? 0 : R.drawable.video_thumbnail_placeholder;
                vr360Res = R.drawable.vr360_badge_small;
                break;
            // SIZE_NONE keeps a placeholder but no badge; applyResource returns before using
            // either.
            case SIZE_NONE:
                imageType = ImageUtil.ImageType.FULL;
                placeholderRes = R.drawable.video_thumbnail_placeholder;
                vr360Res = 0;
                break;
        }
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        size = SIZE_NONE;
        autoPlay = false;
        comingSoon = false;
        vr360 = false;
        // Borders default to visible here even though the field initializer says false.
        borderVisible = true;
        disposables = new CompositeDisposable();

        float cornerRadius = 0.f;
        if (attrs != null) {
            final TypedArray ta = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.VideoImageView, defStyleAttr, defStyleRes);
            try {
                // Styleable indices are read by number, so they must match the order in
                // R.styleable.VideoImageView.
                size = ta.getInt(5, size);
                autoPlay = ta.getBoolean(0, autoPlay);
                imageUrl = ta.getString(3);
                comingSoon = ta.getBoolean(1, comingSoon);
                vr360 = ta.getBoolean(6, vr360);
                badgeMode = ta.getInt(7, LAYOUT_TOP_RIGHT);
                borderVisible = ta.getBoolean(4, borderVisible);
                cornerRadius = ta.getDimension(2, 0.f);
            } finally {
                ta.recycle();
            }
        }

        LayoutInflater.from(context).inflate(R.layout.view_video_image, this, true);

        frame = (FrameLayout)findViewById(R.id.video_image_frame);
        placeholderImage = (ImageView)findViewById(R.id.video_image_placeholder);
        thumbnailImage = (ImageView)findViewById(R.id.video_image_thumbnail);
        vr360Badge = (ImageView)findViewById(R.id.video_image_vr360_badge);
        border = findViewById(R.id.video_image_border);
        applyCornerRadius(frame, cornerRadius);
        applyCornerRadius(border, cornerRadius);
        // Clipping to the outline lets the rounded background set above trim the child images.
        frame.setClipToOutline(true);
        border.setVisibility(borderVisible ? VISIBLE : GONE);
        // Runs refresh so attribute values from XML take effect right after inflation.
        refresh();
    }

    private void applyCornerRadius(View view, float cornerRadius) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setCornerRadius(cornerRadius);
        }
    }

    public static int parseSize(String sizeName) {
        if ("large".equalsIgnoreCase(sizeName)) {
            return SIZE_LARGE;
        }
        if ("medium".equalsIgnoreCase(sizeName)) {
            return SIZE_MEDIUM;
        }
        if ("small".equalsIgnoreCase(sizeName)) {
            return SIZE_SMALL;
        }
        if ("square".equalsIgnoreCase(sizeName)) {
            return SIZE_SQUARE;
        }

        return SIZE_NONE;
    }

    /**
     * 지정된 마진 값이 있으면 그 값을, 없으면 360 배지 리소스에 따른 기본값을 반환
     */

    private int getVr360RightMargin() {
        if (vr360RightMarginPx > 0) {
            return vr360RightMarginPx;
        } else {
            // Example: the small badge with no explicit margin sits 4.2 dp from the right and 25.2
            // dp from the top; others use 10 dp.
            return DimensionUtils.dpToPx(getContext(), (vr360Res == R.drawable.vr360_badge_small) ? 4.2f : 10f);
        }
    }

    private int getVr360TopMargin() {
        if (vr360TopMarginPx > 0) {
            return vr360TopMarginPx;
        } else {
            return DimensionUtils.dpToPx(getContext(), (vr360Res == R.drawable.vr360_badge_small) ? 25.2f : 10f);
        }
    }

    private void onThumbnailLoaded(Drawable resource) throws Exception {
        animateAlpha(thumbnailImage, 1, 250);
        frame.setBackgroundResource(0);
        placeholderImage.setImageResource(0);
    }

    private void onThumbnailError(GlideException e) throws Exception {
        animateAlpha(thumbnailImage, 0, 250);
        frame.setBackgroundResource(R.drawable.video_thumbnail_error_background);
    }

    /**
     * The tick count in context is unused; the same URL is fetched every tick with the request
     * options set here.
     */
    private void loadLiveThumbnail(final long videoSeq, Long context) throws Exception {
        Glide.with(this)
            .load(ImageUtil.buildImageUrl(getContext(), imageUrl, imageType))
            .apply(new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Goes through applyThumbnail so the videoSeq check drops frames for a video
                    // that has since changed.
                    applyThumbnail(VideoImageView.this, resource, videoSeq);
                }
            });
    }

    @BindingAdapter(value = {"video"})
    public static void bindVideo(VideoImageView view, IVideoModel<?> video) {
        if (view == null || video == null) {
            return;
        }
        view.setVideo(video);
    }

    private void startLiveThumbnail(String caller) {
        if (!autoPlay) {
            return;
        }

        // 타이머가 동작하면 안되는 상태라면 리턴 함
        if (!attached) {
            return;
        }
        if (imageUrl == null) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (liveThumbnailTimer != null) {
            return;
        }

        logger.verbose("startLiveThumbnail: '" + caller + "'");

        // Polling interval in milliseconds from the remote value, 10000 (10 s) when unset.
        int interval = GpopValue.optional_network_polling_live_thumbnail.getInt(getContext(), 10000);
        animateAlpha(thumbnailImage, 0, 0);
        final long videoSeq = this.videoSeq;

        // Interval starts at 0 so the first frame is fetched immediately; errors are swallowed,
        // which also ends the stream.
        liveThumbnailTimer =
            Observable.interval(0, interval, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(aLong -> loadLiveThumbnail(videoSeq, aLong),
                    throwable -> {
                        /*ignore it*/
                    });
    }

    private void stopLiveThumbnail(String caller) {
        if (!autoPlay) {
            return;
        }

        logger.verbose("stopLiveThumbnail: '" + caller + "'");

        // Dropping the transition and current drawable makes the next start fade in the first
        // frame afresh.
        if (transitionDrawable != null) {
            transitionDrawable.resetTransition();
            transitionDrawable = null;
        }

        currentDrawable = null;

        if (liveThumbnailTimer != null) {
            liveThumbnailTimer.dispose();
            liveThumbnailTimer = null;
        }
    }

    @MainThread
    private void refresh() {
        logger.setPrefix("#" + Integer.toHexString(hashCode()) + "(video:" + videoSeq + ") ");
        determineResources();
        applyResource();
    }

    /*********************************************************************************************
     * View life cycle
     */

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startLiveThumbnail("attached");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Disposes only when already disposed, so the composite is in effect never disposed here.
        if (disposables != null && disposables.isDisposed()) {
            disposables.dispose();
        }
        thumbnailImage.animate().cancel();
        stopLiveThumbnail("detached");
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only this view's own visibility is acted on; changes of ancestors do not start or stop
        // polling.
        if (changedView == this) {
            if (visibility == VISIBLE) {
                startLiveThumbnail("visible");
            } else {
                stopLiveThumbnail("invisible");
            }
        }
    }

    /**
     * 속성값 중 하나라도 바뀌었을 때 멤버 변수를 설정하고 refresh 시키는 함수
     */

    public void updateProperties(int size, String imageUrl, boolean autoPlay, boolean comingSoon, boolean is360, long videoSeq) {
        // Unchanged properties return early so the view does not reload or restart the timer on
        // every rebind.
        if (this.size == size &&
            ObjectUtils.objectsEqual(this.imageUrl, imageUrl) &&
            this.autoPlay == autoPlay &&
            this.comingSoon == comingSoon &&
            this.vr360 == is360 &&
            this.videoSeq == videoSeq) {
            return;
        }
        // The old timer must stop before fields change, since startLiveThumbnail does nothing
        // while a timer exists.
        stopLiveThumbnail("properties are changed");
        this.size = size;
        this.autoPlay = autoPlay;
        this.imageUrl = imageUrl;
        this.comingSoon = comingSoon;
        this.vr360 = is360;
        this.videoSeq = videoSeq;
        refresh();
    }

    public void updateWithoutSeq(String imageUrl, boolean autoPlay, boolean comingSoon, boolean is360) {
        // Passing -1 means any live frame still in flight for the previous seq is discarded.
        updateProperties(this.size, imageUrl, autoPlay, comingSoon, is360, -1);
    }


    public void updateFromVideo(int size, IVideoModel<?> video) {
        if (video == null) {
            setSize(size);
            return;
        }

        // Auto-refresh only for live videos flagged for live thumbnails; rentals never show as
        // coming soon.
        updateProperties(size, video.getThumb(), video.isLive() && video.getLiveThumbYn(),
            !video.getRentalYn() && video.isComingSoon(), video.is360Video(), video.getVideoSeq()
        );
    }

    public void setBoarder(Drawable background) {
        border.setBackground(background);
    }

    /*********************************************************************************************
     * Public API
     */

    public void setSize(int size) {
        // Also resets videoSeq to -1, so size changes alone invalidate pending live frames.
        updateProperties(size, this.imageUrl, this.autoPlay, this.comingSoon, this.vr360, -1);
    }

    public void setVideo(IVideoModel<?> iVideoModel) {
        updateFromVideo(this.size, iVideoModel);
    }

    public void setVideo(VideoModel videoModel) {
        updateFromVideo(this.size, VideoModelExKt.toVideo(videoModel));
    }

    @IntDef({SIZE_LARGE, SIZE_MEDIUM, SIZE_SMALL, SIZE_SQUARE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Size {
    }
}
