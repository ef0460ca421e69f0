package com.naver.vapp.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.support.util.Clock;
import com.naver.vapp.shared.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Live/replay badge. The two ON_AIR types show a dot that blinks every 500ms, but only while the
 * view is attached to a window.
 */
public class BadgeView extends FrameLayout {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ON_AIR = 1;
    public static final int TYPE_READY = 2;
    public static final int TYPE_REPLAY = 3;
    public static final int TYPE_ON_AIR_BLINK = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeType {

    }

    private ImageView badgeIcon;
    private View dotView;
    private RelativeLayout container;
    private @BadgeType
    int type;
    private boolean blinkVisible;
    private Disposable blinkDisposable;
    private boolean attachedToWindow;

    public BadgeView(Context context) {
        this(context, null);
    }

    /**
     * Replay wins over live. For live videos a known status decides on-air; otherwise the video
     * counts as on air once its start time is no longer in the future.
     */
    public static int getBadgeTypeForVideo(VideoModel video) {
        if (video == null) {
            return TYPE_NONE;
        }
        boolean isReplay = VideoModelExKt.isReplay(video);
        if (isReplay) {
            return TYPE_REPLAY;
        }
        boolean isLive = VideoModelExKt.isLive(video);
        if (isLive) {
            if (video.getStatus() != null) {
                isLive = video.getStatus().isOnAir();
            } else {
                isLive = !TimeUtils.isFuture(video.getOnAirStartAt());
            }
            return isLive ? TYPE_ON_AIR : TYPE_READY;
        }
        return TYPE_NONE;
    }

    public static int getBadgeTypeForModel(IVideoModel<?> videoModel) {
        if (videoModel == null) {
            return TYPE_NONE;
        }
        if (videoModel.isLive()) {
            // Without a status, the start time is compared using the GMT+9 helper.
            boolean isOnAir = videoModel.getStatus() != null
                ? videoModel.getStatus().isOnAir()
                : !TimeConverter.Companion.isFutureGMT9(videoModel.getOnAirStartAt());

            // Ended only when a status exists and reports ended; a live model that is neither on
            // air nor ended is READY.
            boolean isEnded = !(videoModel.getStatus() == null || !videoModel.getStatus().isEnded());

            return (isOnAir) ? TYPE_ON_AIR : isEnded ? TYPE_NONE : TYPE_READY;
        } else if (videoModel.isReplay()) {
            return TYPE_REPLAY;
        }

        return TYPE_NONE;
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean isListBadge = false;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.A4, defStyleAttr, 0);
            try {
                // Index 0 of R.styleable.A4 picks the list-badge layout; it is false when no
                // attributes are given.
                isListBadge = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater.from(context).inflate((isListBadge) ? R.layout.wj : R.layout.vj, this, true);

        container = findViewById(R.id.de);
        dotView = findViewById(R.id.Jh);
        badgeIcon = findViewById(R.id.fq);
        // The badge starts hidden until a type is set; edit mode shows ON_AIR for the layout
        // preview.
        container.setVisibility(View.GONE);

        if (isInEditMode()) {
            setType(TYPE_ON_AIR);
        }
    }

    @BindingAdapter("badgeType")
    public static void bindBadgeType(BadgeView view, int type) {
        if (view == null) {
            return;
        }
        view.setType(type);
    }

    @BindingAdapter({"badgeType", "roundCorner"})
    public static void bindBadgeTypeRound(BadgeView view, int type, boolean roundCorner) {
        if (view == null) {
            return;
        }
        view.updateBadge(type, roundCorner);
    }

    private void startBlink() {
        if (isInEditMode()) {
            return;
        }
        if (attachedToWindow
            && (this.type == TYPE_ON_AIR || this.type == TYPE_ON_AIR_BLINK)
            && blinkDisposable == null) {
            // Starts from hidden so the first tick makes the dot visible.
            blinkVisible = false;
            blinkDisposable = Clock.ticks(500L)
                .subscribe((Long aLong) -> toggleBlink(aLong));
        }
    }

    private void stopBlink() {
        if (blinkDisposable != null) {
            blinkDisposable.dispose();
            blinkDisposable = null;
        }
    }

    private void toggleBlink(Long aLong) throws Exception {
        blinkVisible = !blinkVisible;
        dotView.setAlpha(blinkVisible ? 1f : 0f);
    }

    public void updateBadge(@BadgeType int type, boolean roundCorner) {
        this.type = type;

        container.setVisibility(type == TYPE_NONE ? View.GONE : View.VISIBLE);
        dotView.setVisibility(type == TYPE_ON_AIR || type == TYPE_ON_AIR_BLINK ? View.VISIBLE : View.GONE);

        if (!roundCorner) {
            // These color resources are applied as the background. A round-corner
            // badge keeps its current background.
            container.setBackgroundResource(type == TYPE_ON_AIR_BLINK ? R.color.pd : R.color.na);
        }
        dotView.setBackgroundResource(type == TYPE_ON_AIR_BLINK ? R.drawable.yc : R.drawable.uc);
        switch (type) {
            case TYPE_NONE:
                badgeIcon.setImageResource(0);
                break;
            case TYPE_READY:
                badgeIcon.setImageResource(R.drawable.nl);
                break;
            case TYPE_ON_AIR:
                badgeIcon.setImageResource(R.drawable.ql);
                break;
            case TYPE_REPLAY:
                badgeIcon.setImageResource(R.drawable.yp);
                break;
            case TYPE_ON_AIR_BLINK:
                badgeIcon.setImageResource(R.drawable.rl);
                break;
        }

        // Starting or stopping here keeps the blink in step with type changes; startBlink itself
        // does nothing while the view is detached.
        if (type == TYPE_ON_AIR || type == TYPE_ON_AIR_BLINK) {
            startBlink();
        } else {
            stopBlink();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        attachedToWindow = true;

        startBlink();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        attachedToWindow = false;

        // Disposing on detach stops the interval from running for a view that is no longer shown.
        stopBlink();
    }

    public void setType(@BadgeType int type) {
        updateBadge(type, false);
    }

    public void setVideo(VideoModel videoModel) {
        setType(getBadgeTypeForVideo(videoModel));
    }
}
