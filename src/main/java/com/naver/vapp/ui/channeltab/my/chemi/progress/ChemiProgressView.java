package com.naver.vapp.ui.channeltab.my.chemi.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Progress bar with a profile thumb that follows the filled end of the bar.
 */
public class ChemiProgressView extends RelativeLayout {
    private float progress;

    private FrameLayout thumbLayout, trackLayout;
    private ChemiBarView barView;
    private ProfileImageView profileImage;

    public ChemiProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public ChemiProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChemiProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The child lookups rely on the inflated layout holding all four ids; a missing one leaves its
     * field null and breaks onLayout or the setters.
     */
    private void init() {
        progress = 0f;

        LayoutInflater.from(getContext()).inflate(R.layout.yj, this);

        thumbLayout     = findViewById(R.id.MG);
        trackLayout     = findViewById(R.id.DK);
        barView         = findViewById(R.id.U4);
        profileImage    = findViewById(R.id.tK);
    }

    /**
     * Runs after the normal layout so the thumb position set here is the one that stays.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Center the thumb horizontally on the current progress position of the track
        int offset      = (int) (trackLayout.getMeasuredWidth() * progress);
        int width       = thumbLayout.getMeasuredWidth();
        int height      = thumbLayout.getMeasuredHeight();
        // With the track at left 20, width 300, progress 0.5 and a 40 px thumb, the thumb's left
        // edge is 20 - 20 + 150 = 150, so its center sits at 170.
        int leftOffset  = trackLayout.getLeft() - width / 2 + offset;

        // The thumb is always pinned to the top of this view, whatever its layout parameters say.
        thumbLayout.layout(leftOffset, 0, leftOffset + width, 0 + height);
    }

    public void setImageUrl(String url) {
        profileImage.setImageUrl(url);
    }

    /**
     * The bar redraws here; the thumb moves on the layout pass requested here.
     */
    public void setValue(float progress) {
        this.progress = progress;
        barView.setValue(progress);
        requestLayout();
    }
}
