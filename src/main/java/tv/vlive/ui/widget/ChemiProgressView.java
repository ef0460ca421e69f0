package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;

/**
 * Bar with a profile pin placed over the point reached by value.
 */
public class ChemiProgressView extends RelativeLayout {

    private FrameLayout pinLayout;
    private FrameLayout progressLayout;
    private ChemiBarView barView;
    private ImageView profileImageView;
    private float value = 0.0f;

    public ChemiProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.widget_chemi_progress, this);
        pinLayout = findViewById(R.id.pin_layout);
        progressLayout = findViewById(R.id.progress_layout);
        barView = findViewById(R.id.bar_view);
        profileImageView = findViewById(R.id.profile_image_view);
    }

    /**
     * Centers the pin on the fill edge. For a bar 300 wide, value 0.5 and a pin 40 wide, pinLeft
     * is bar left minus 20 plus 150.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int barWidth = progressLayout.getMeasuredWidth();
        final int pinX = (int) (barWidth * value);

        final int pinWidth = pinLayout.getMeasuredWidth();
        // The pin always sits at the top; y is fixed at 0.
        final int pinHeight = pinLayout.getMeasuredHeight() + 0;
        final int pinLeft = progressLayout.getLeft() - pinWidth / 2 + pinX;
        pinLayout.layout(pinLeft, 0, pinLeft + pinWidth, pinHeight);
    }

    public void setImageUrl(String imageUrl) {
        Converter.loadImageWithTransform(profileImageView, imageUrl, "ff60_60", ImageTransform.Circle);
    }

    /**
     * The pin moves on the next layout only. This call invalidates the bar but does not request
     * layout here.
     */
    public void setValue(float value) {
        this.value = value;
        barView.setValue(value);
    }

    public ChemiProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChemiProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
