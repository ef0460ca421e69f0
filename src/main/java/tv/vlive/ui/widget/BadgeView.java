package tv.vlive.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.naver.support.util.Clock;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Small badge showing LIVE or REPLAY, with a blinking dot for the blinking and alert live types.
 */
public class BadgeView extends FrameLayout {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeType {}

    public static final int TYPE_NONE = 0;
    public static final int TYPE_LIVE_BLINK = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_REPLAY = 3;
    public static final int TYPE_LIVE_ALERT = 4;

    /**
     * Text colors indexed directly by type value, so the order must match the TYPE_ constants 0 to
     * 4.
     */
    @ColorInt
    private static final int[] typeColors = new int[]{
        Color.TRANSPARENT,
        Color.parseColor("#ff4c51"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#80ffffff"),
        Color.parseColor("#ffffff")
    };

    public BadgeView(Context context) {
        this(context, null);
    }

    private ConstraintLayout container;
    private View dot;
    private TextView text;

    private Disposable blinkDisposable;
    private boolean attachedToWindow;
    private boolean blinkVisible;

    private int type;

    /**
     * Starts the 500ms toggle only while attached and only for the blinking types. An existing
     * subscription is reused, never duplicated.
     */
    private void updateBlink() {
        if (isInEditMode()) {
            return;
        }

        if (attachedToWindow) {
            if (type != TYPE_LIVE_BLINK && type != TYPE_LIVE_ALERT) {
                return;
            }

            if (blinkDisposable == null) {
                // Reset so the first tick always makes the dot visible.
                blinkVisible = false;
                blinkDisposable = Clock.ticks(500L)
                    .subscribe(tick -> {
                        blinkVisible = !blinkVisible;
                        dot.setAlpha(blinkVisible ? 1.0f : 0.0f);
                    });
            }
        }
    }



    private void stopBlink() {
        if (blinkDisposable != null) {
            blinkDisposable.dispose();
            blinkDisposable = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachedToWindow = true;
        updateBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attachedToWindow = false;
        // Disposes the ticker so a detached view never keeps receiving ticks. Reattaching restarts
        // it through updateBlink.
        stopBlink();
    }

    public void setType(int t) {
        applyType(t, false);
    }

    public void setVideo(VideoModel videoModel) {
        setType(typeFor(videoModel));
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean smmall = false;
        // load attributes
        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            final TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                    R.styleable.BadgeView, defStyleAttr, 0);
            try {
                // Index 0 is the first attribute of the BadgeView styleable; it selects the small
                // layout.
                smmall = typedArray.getBoolean(0, false);
            } finally {
                typedArray.recycle();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(smmall ? R.layout.widget_badge_small : R.layout.widget_badge, this, true);
        container = findViewById(R.id.container);
        dot = findViewById(R.id.dot);
        text = findViewById(com.pelrarel.R.id.text);

        // Hidden until a type other than TYPE_NONE is applied.
        container.setVisibility(GONE);

        if (isInEditMode()) {
            // Shows a sample badge in the layout editor; the blink itself is skipped there.
            setType(TYPE_LIVE_BLINK);
        }
    }

    /**
     * Sets visibility, background, dot, label and blink state for a type. Alert gets a red
     * background with a white dot; the others get a dark background with a red dot.
     */
    @SuppressLint("SetTextI18n")
    public void applyType(@BadgeType int type, boolean roundCorner) {
        this.type = type;
        container.setVisibility(type == TYPE_NONE ? GONE : VISIBLE);
        dot.setVisibility(type == TYPE_LIVE_BLINK || type == TYPE_LIVE_ALERT ? VISIBLE : GONE);
        if (roundCorner) {
            int bgColor = (type == TYPE_LIVE_ALERT) ? Color.parseColor("#ff4c51") : ContextCompat.getColor(getContext(), R.color.black_opa80);
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_corner_black_80);
            if(gradientDrawable!=null) {
                // own copy so the color does not leak into other badges sharing the resource
                gradientDrawable.mutate();
                gradientDrawable.setColor(bgColor);
                container.setBackground(gradientDrawable);
            }
        } else {
            container.setBackgroundColor((type == TYPE_LIVE_ALERT) ? Color.parseColor("#ff4c51") : Color.BLACK);
        }
        dot.setBackgroundResource((type == TYPE_LIVE_ALERT) ? R.drawable.dot_ffffff : R.drawable.dot_ff4c51);

        switch (type) {
            case TYPE_LIVE_ALERT:
                text.setText("LIVE");
                // typeColors[type] is indexed directly, so an out-of-range type throws here.
                text.setTextColor(typeColors[type]);
                break;
            case TYPE_LIVE_BLINK:
                text.setText("LIVE");
                text.setTextColor(typeColors[type]);
                break;
            case TYPE_LIVE:
                text.setText("LIVE");
                text.setTextColor(typeColors[type]);
                break;
            case TYPE_REPLAY:
                text.setText("REPLAY");
                text.setTextColor(typeColors[type]);
                break;
            case TYPE_NONE:
                text.setText("");
                break;
        }

        // Blinking stays stopped while detached; onAttachedToWindow starts it later.
        if (type == TYPE_LIVE_BLINK || type == TYPE_LIVE_ALERT) {
            updateBlink();
        } else {
            stopBlink();
        }
    }

    /**
     * 라이브 비디오일때, 방송이 시작하였는지는 판단하기 어렵다.
     * 컨텐츠의 예상시작시간으로 판단하되, 서버에서 제공된경우, 방송중인 정보를 확인하여 처리한다.
     */
    @BadgeType
    public static int typeFor(@Nullable VideoModel videoModel) {
        if (videoModel == null) {
            return TYPE_NONE;
        }

        if (VideoModelKt.isReplay(videoModel)) {
            return TYPE_REPLAY;
        }

        // With a server status, on-air decides the blink. Without one, a start time not in the
        // future counts as started.
        if (VideoModelKt.isLive(videoModel)) {
            boolean isAboutToStart = false;
            if (videoModel.getStatus() != null) {
                isAboutToStart = videoModel.getStatus().isOnAir();
            } else if (!TimeUtils.isFutureDateTime(videoModel.getOnAirStartAt())) {
                //상태값이 없다면, 현재시간과 on air start 비교
                isAboutToStart = true;
            }
            return isAboutToStart ?
                    BadgeView.TYPE_LIVE_BLINK : BadgeView.TYPE_LIVE;
        }
        return TYPE_NONE;
    }

    @BindingAdapter("badgeType")
    public static void bindBadgeType(BadgeView badgeView, @BadgeType int type) {
        if (badgeView == null) {
            return;
        }
        badgeView.setType(type);
    }

    @BindingAdapter({"badgeType", "roundCorner"})
    public static void bindBadgeTypeWithCorner(BadgeView badgeView, @BadgeType int type, boolean roundCorner) {
        if (badgeView == null) {
            return;
        }
        badgeView.applyType(type, roundCorner);
    }

}
