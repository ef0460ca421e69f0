package com.naver.media.nplayer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.naver.vapp.R;
import com.naver.media.nplayer.exoplayer2.SubtitleConverter;
import com.naver.media.nplayer.subtitle.Subtitle;

import java.util.List;

public class SubtitleView extends FrameLayout {

    private com.google.android.exoplayer2.ui.SubtitleView subtitleView;

    private CaptionStyleCompat captionStyle;
    private int textSizePx;
    private Typeface typeface;

    private CaptionStyleCompat copyCaptionStyle(CaptionStyleCompat captionStyle) {
        // Builds a separate instance with the same values instead of sharing the passed style.
        return withTypeface(captionStyle, captionStyle.typeface);
    }

    private CaptionStyleCompat withTypeface(CaptionStyleCompat style, Typeface typeface) {
        return new CaptionStyleCompat(style.foregroundColor, style.backgroundColor, style.windowColor,
                style.edgeType, style.edgeColor, typeface);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        subtitleView = new com.google.android.exoplayer2.ui.SubtitleView(context, attrs);
        addView(subtitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        boolean useDefaultCaptionStyle = true;
        // -1 marks "no size given"; any value of zero or below takes the non-pixel path below.
        textSizePx = -1;

        captionStyle = copyCaptionStyle(CaptionStyleCompat.DEFAULT);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SubtitleView, 0, 0);
            try {
                int foregroundColor = a.getColor(R.styleable.SubtitleView_foregroundColor, captionStyle.foregroundColor);
                int backgroundColor = a.getColor(R.styleable.SubtitleView_backgroundColor, captionStyle.backgroundColor);
                int windowColor = a.getColor(R.styleable.SubtitleView_windowColor, captionStyle.windowColor);
                int edgeColor = a.getColor(R.styleable.SubtitleView_edgeColor, captionStyle.edgeColor);
                int edgeType = a.getColor(R.styleable.SubtitleView_edgeType, captionStyle.edgeType);
                captionStyle = new CaptionStyleCompat(foregroundColor, backgroundColor,
                        windowColor, edgeType, edgeColor, captionStyle.typeface);

                textSizePx = a.getDimensionPixelSize(R.styleable.SubtitleView_textSize, textSizePx);

            } finally {
                a.recycle();
            }
            // Any attribute set turns off the default style, even one that sets none of these
            // attributes.
            useDefaultCaptionStyle = false;
        }

        if (useDefaultCaptionStyle) {
            subtitleView.setUserDefaultStyle();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                CaptioningManager captioningManager =
                        (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
                if (captioningManager != null && captioningManager.isEnabled()) {
                    captionStyle = CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
                }
            }
        } else {
            subtitleView.setStyle(captionStyle);
        }

        if (textSizePx <= 0) {
            subtitleView.setUserDefaultTextSize();
        } else {
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }

    public final void setTextSizeForUnit(int unit, float size) {
        Context context = getContext();
        // Falls back to system resources when there is no context, so the conversion still has
        // display metrics.
        Resources res = (context == null ? Resources.getSystem() : context.getResources());
        float px = TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
        // The pixel size is truncated: 14 units at a density of 2.625 gives 36.75, set as 36.
        setTextSize((int) px);
    }

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubtitleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init(context, attrs, defStyle);
    }

    public void setSubtitle(Subtitle subtitle) {
        // A null subtitle is passed on as null cues.
        @Nullable List<Cue> cues = (subtitle == null) ? null : SubtitleConverter.INSTANCE.extract(subtitle);
        subtitleView.setCues(cues);
    }

    public void setTextSize(int size) {
        textSizePx = size;
        if (size <= 0) {
            subtitleView.setUserDefaultTextSize();
        } else {
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTypeface(Typeface typeface) {
        // Only the typeface changes; colors and edge settings come from the current style.
        captionStyle = withTypeface(captionStyle, typeface);
        subtitleView.setStyle(captionStyle);
    }
}
