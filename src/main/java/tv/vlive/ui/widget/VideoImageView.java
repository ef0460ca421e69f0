package tv.vlive.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ObjectUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import tv.vlive.util.GlideUtils;
import tv.vlive.util.Logger;

public class VideoImageView extends FrameLayout {

    public static final int SIZE_LARGE = 0x00;
    public static final int SIZE_MEDIUM = 0x01;
    public static final int SIZE_SMALL = 0x02;
    public static final int SIZE_SQUARE = 0x03;
    public static final int SIZE_UNSPECIFIED = -1;

    /**
     * These values are plain indices, not bit flags, despite flag = true.
     */
    @IntDef(flag = true, value = {
            SIZE_LARGE,
            SIZE_MEDIUM,
            SIZE_SMALL,
            SIZE_SQUARE,
            SIZE_UNSPECIFIED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Size {
    }

    /**
     * Matching ignores case. A null or unknown string maps to SIZE_UNSPECIFIED.
     */
    public static int parseSize(String sizeString) {
        if ("large".equalsIgnoreCase(sizeString)) {
            return SIZE_LARGE;
        }
        if ("medium".equalsIgnoreCase(sizeString)) {
            return SIZE_MEDIUM;
        }
        if ("small".equalsIgnoreCase(sizeString)) {
            return SIZE_SMALL;
        }
        if ("square".equalsIgnoreCase(sizeString)) {
            return SIZE_SQUARE;
        }
        return SIZE_UNSPECIFIED;
    }

    private static final long LIVE_THUMBNAIL_INTERVAL_MILLIS = 10000L;
    private static final long LIVE_THUMBNAIL_FADE_IN_ANIMATION_DURATION = 250;
    private static final long LIVE_THUMBNAIL_TRANSITION_DURATION = 1000;

    @Nullable
    @Size
    private int size = SIZE_UNSPECIFIED;

    private ImageView placeholder;
    private ImageView videoImage;

    private View border;
    private boolean borderVisible = true;

    private View coverView;
    private ImageView comingSoonLogo;
    private ImageView vr360Logo;

    @DrawableRes
    private int placeholderRes;

    @DrawableRes
    private int comingSoonRes;

    @DrawableRes
    private int vr360Res;

    private ImageUtil.ImageType imageType;

    private boolean liveThumbnailEnabled = false;
    private boolean showCover = false;
    private boolean vr360 = false;

    private boolean attached;

    @Nullable
    private String imageUrl;

    @Nullable
    private Disposable liveDisposable;

    @Nullable
    private Drawable liveDrawable;

    @Nullable
    private TransitionDrawable transitionDrawable;

    private int videoSeq;

    @Nullable
    private CompositeDisposable disposables;

    private final Logger logger = Logger.create(VideoImageView.class).enable();

    public VideoImageView(@NonNull Context context) {
        this(context, null);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr, 0);
    }

    public VideoImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        /* resetting */
        size = SIZE_UNSPECIFIED;
        liveThumbnailEnabled = false;
        showCover = false;
        vr360 = false;
        borderVisible = true;
        disposables = new CompositeDisposable();

        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoImageView, defStyleAttr, defStyleRes);
            try {
                //noinspection WrongConstant
                size = ta.getInt(4, size);
                liveThumbnailEnabled = ta.getBoolean(0, liveThumbnailEnabled);
                imageUrl = ta.getString(2);
                showCover = ta.getBoolean(1, showCover);
                vr360 = ta.getBoolean(5, vr360);
                borderVisible = ta.getBoolean(3, borderVisible);
            } finally {
                ta.recycle();
            }
        }

        View root = LayoutInflater.from(context).inflate(R.layout.widget_video_image, this, true);

        placeholder = (ImageView)root.findViewById(R.id.placeholder);
        videoImage = (ImageView)root.findViewById(R.id.video_image);

        coverView = root.findViewById(R.id.video_image_cover);

        comingSoonLogo = (ImageView)root.findViewById(R.id.coming_soon_logo);
        vr360Logo = (ImageView)root.findViewById(R.id.vr_360_logo);

        border = root.findViewById(R.id.border);
        border.setVisibility(borderVisible ? VISIBLE : GONE);

        refresh();
    }

    private void refresh() {
        // The prefix tags log lines with this instance and its video, so log lines from recycled
        // views can be told apart.
        logger.setPrefix("#" + Integer.toHexString(this.hashCode()) + "(video:" + videoSeq + ") ");
        applyPlaceholderResources();
        applyResource();
    }

    private void applyPlaceholderResources() {
        // Any size value other than these five leaves the previous resources unchanged.
        switch (size) {
            case SIZE_LARGE:
                // With a cover shown the placeholder is blank, because the cover overlays the
                // image.
                placeholderRes = showCover ? 0 : R.drawable.noimg_movie_large;
                imageType = ImageUtil.ImageType.FULL;
                comingSoonRes = R.drawable.comingsoon_118_x_85;
                vr360Res = R.drawable.list_360_vr;
                break;
            case SIZE_MEDIUM:
                placeholderRes = showCover ? 0 : R.drawable.noimg_movie_medium;
                imageType = ImageUtil.ImageType.FULL;
                comingSoonRes = R.drawable.comingsoon_110_x_64;
                vr360Res = R.drawable.list_360_vr;
                break;
            case SIZE_SMALL:
                placeholderRes = showCover ? 0 : R.drawable.noimg_movie_small;
                imageType = ImageUtil.ImageType.HALF;
                comingSoonRes = R.drawable.comingsoon_104_x_16;
                vr360Res = R.drawable.list_360_vr_s;
                break;
            case SIZE_SQUARE:
                placeholderRes = showCover ? 0 : R.drawable.default_video_background;
                imageType = ImageUtil.ImageType.MEDIUM_SQUARE;
                comingSoonRes = 0;
                vr360Res = R.drawable.list_360_vr_s;
                break;
            case SIZE_UNSPECIFIED:
                placeholderRes = 0;
                imageType = ImageUtil.ImageType.FULL;
                comingSoonRes = 0;
                vr360Res = 0;
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Starting live polling needs attached, visible and a URL together, so it is tried from
        // each event that can complete that set.
        startLiveThumbnail("attached");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // dispose() is only reached when disposables is already disposed.
        if (disposables != null && disposables.isDisposed()) {
            disposables.dispose();
        }
        videoImage.animate().cancel();
        stopLiveThumbnail("detached");
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this) {
            if (visibility == VISIBLE) {
                startLiveThumbnail("visible");
            } else {
                stopLiveThumbnail("invisible");
            }
        }
    }

    private void stopLiveThumbnail(String reason) {
        if (!liveThumbnailEnabled) {
            return;
        }
        logger.verbose("stopLiveThumbnail: '" + reason + "'");

        // Resetting the transition and dropping liveDrawable makes the next frame fade in over 250
        // ms instead of crossfading from a stale image.
        if (transitionDrawable != null) {
            transitionDrawable.resetTransition();
            transitionDrawable = null;
        }
        liveDrawable = null;
        if (liveDisposable != null) {
            liveDisposable.dispose();
            liveDisposable = null;
        }
    }

    private void startLiveThumbnail(String reason) {
        if (!liveThumbnailEnabled) {
            return;
        }
        if (!attached) {
            return;
        }
        if (imageUrl == null) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        // At most one polling chain runs at a time. stopLiveThumbnail clears this field so polling
        // can start again.
        if (liveDisposable != null) {
            return;
        }

        logger.verbose("startLiveThumbnail: '" + reason + "'");

        // The remote setting may override the 10 s default. Polling starts at once, because the
        // initial delay is 0.
        long intervalMillis = GpopValue.optional_network_polling_live_thumbnail.getInt(getContext(), (int) LIVE_THUMBNAIL_INTERVAL_MILLIS);
        // The image is hidden until the first live frame arrives and fades it in.
        animateAlpha(videoImage, 0, 0);

        // The video sequence is captured now, so frames loaded for an earlier video are dropped in
        // applyLiveThumbnail.
        final int seq = videoSeq;
        liveDisposable = Observable
            .interval(0, intervalMillis, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(i -> Glide.with(VideoImageView.this)
                .load(ImageUtil.buildImageUrl(imageUrl, imageType))
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        applyLiveThumbnail(resource, seq);
                    }
                }), e -> { });
    }

    private void applyLiveThumbnail(Drawable image, int seq) {
        if (image == null) {
            return;
        }
        if (videoSeq != seq) {
            logger.info("applyLiveThumbnail: ignore canceled image, videoSeq=" + seq);
            return;
        }

        logger.verbose("applyLiveThumbnail: videoSeq=" + seq);
        long transitionDuration = LIVE_THUMBNAIL_TRANSITION_DURATION;
        // For the first frame both layers are the same image and the short duration is used, so it
        // reads as a fade-in. Later frames crossfade from the previous one over 1 s.
        if (liveDrawable == null) {
            transitionDuration = LIVE_THUMBNAIL_FADE_IN_ANIMATION_DURATION;
            liveDrawable = image;
        }

        // From API level 23 the existing TransitionDrawable's layers are reused in place. Older
        // levels build a new one for each frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && transitionDrawable != null) {
            transitionDrawable.setDrawable(0, liveDrawable);
            transitionDrawable.setDrawable(1, image);
        } else {
            transitionDrawable = new TransitionDrawable(new Drawable[] {
                liveDrawable, image
            });
        }
        videoImage.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition((int)transitionDuration);
        liveDrawable = image;

        animateAlpha(videoImage, 1, LIVE_THUMBNAIL_FADE_IN_ANIMATION_DURATION);
    }

    private void applyResource() {
        if (size == SIZE_UNSPECIFIED) {
            return;
        }
        logger.info("applyResource");

        placeholder.setImageResource(placeholderRes);

        ViewUtils.setVisible(coverView, showCover);
        ViewUtils.setVisible(comingSoonLogo, showCover);
        comingSoonLogo.setImageResource(comingSoonRes);
        ViewUtils.setVisible(vr360Logo, vr360);
        vr360Logo.setImageResource(vr360Res);

        if (vr360) {
            // Small 360 logos get a 6 dp inset from the top-right, and other sizes get 10 dp.
            // Layout is requested only when the value changes.
            float dp = vr360Res == R.drawable.list_360_vr_s ? 6.0F : 10.0F;
            int topRight = DimensionUtils.dpToPx(getContext(), dp);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)vr360Logo.getLayoutParams();
            if (lp != null && lp.topMargin != topRight) {
                lp.topMargin = topRight;
                lp.rightMargin = topRight;
                vr360Logo.requestLayout();
            }
        }

        // The image is hidden before loading so a recycled view does not show the previous video's
        // image. The Glide listener fades it back in on success.
        animateAlpha(videoImage, 0, 0);
        if (TextUtils.isEmpty(imageUrl)) {
            // no more works
            return;
        }
        if (!liveThumbnailEnabled) {
            // Exceptions thrown by Glide here are swallowed, which leaves just the placeholder
            // showing.
            try {
                Glide.with(this)
                    .load(ImageUtil.buildImageUrl(imageUrl, imageType))
                    .listener(GlideUtils.toListener(resource -> animateAlpha(videoImage, 1, LIVE_THUMBNAIL_FADE_IN_ANIMATION_DURATION),
                        e -> animateAlpha(videoImage, 0, LIVE_THUMBNAIL_FADE_IN_ANIMATION_DURATION)))
                    .into(videoImage);
            } catch (Exception ignored) {
            }
        } else {
            startLiveThumbnail("start");
        }
    }

    /**
     * setSize and setThumbnail pass videoSeq -1, which also counts as a change when the current
     * seq differs.
     */
    public void setSize(int size) {
        updateProperties(size, imageUrl, liveThumbnailEnabled, showCover, vr360, -1);
    }

    public void setVideo(VideoModel video) {
        bindVideoModel(size, video);
    }

    public void setThumbnail(String imageUrl, boolean liveThumbnail, boolean showCover, boolean vr360) {
        updateProperties(size, imageUrl, liveThumbnail, showCover, vr360, -1);
    }

    public void updateProperties(int size, String imageUrl, boolean liveThumbnail, boolean showCover, boolean vr360, int videoSeq) {
        // Nothing happens when all properties match. This avoids restarting polling and reloading
        // on repeated bindings.
        if (this.size == size
            && ObjectUtils.equal(this.imageUrl, imageUrl)
            && liveThumbnailEnabled == liveThumbnail
            && this.showCover == showCover
            && this.vr360 == vr360
            && this.videoSeq == videoSeq) {
            return;
        }
        // Polling is stopped before the fields change, while liveThumbnailEnabled still has its
        // old value. Otherwise the stop would be skipped when turning live off.
        stopLiveThumbnail("properties are changed");

        this.size = size;
        this.liveThumbnailEnabled = liveThumbnail;
        this.imageUrl = imageUrl;
        this.showCover = showCover;
        this.vr360 = vr360;
        this.videoSeq = videoSeq;

        refresh();
    }

    private void animateAlpha(View view, float alpha, long duration) {
        if (view == null) return;
        view.animate().cancel();
        // Ongoing animation is canceled first. A view already at the target alpha is left alone.
        if (view.getAlpha() == alpha) {
            return;
        }
        if (duration <= 0) {
            view.setAlpha(alpha);
            return;
        }
        view.animate()
            .alpha(alpha)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setAlpha(alpha);
                }
            })
            .setDuration(duration)
            .start();
    }

    @BindingAdapter("video")
    public static void bindVideo(VideoImageView imageView, VideoModel video) {
        if (imageView != null && video != null) {
            imageView.setVideo(video);
        }
    }

    public void bindVideoModel(int size, VideoModel video) {
        // A null video keeps the current URL and flags and only applies the size.
        if (video == null) {
            setSize(size);
        } else {
            updateProperties(
                size,
                video.getThumb(),
                VideoModelKt.isLive(video) && video.getLiveThumbYn(),
                !video.getRentalYn() && VideoModelKt.isComingSoon(video),
                VideoModelKt.is360Video(video),
                video.getVideoSeq());
        }
    }
}
