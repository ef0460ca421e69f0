package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.vapp.utils.DimenCalculator;

/**
 * Plain 2 dp divider stretched to the parent's width.
 */
@Keep
public class FanshipDetailLine extends View {

    public FanshipDetailLine(Context context) {
        super(context);
        inflate();
    }

    public FanshipDetailLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public FanshipDetailLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        // Shared setup for every constructor so XML and code uses look alike.
        setBackgroundColor(Color.parseColor("#202024"));
        //set the final height to view
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenCalculator.dpToPxCached((float) 2));
        // Replaces any layout params given by XML, so a parent adding this view later may still
        // apply its own.
        setLayoutParams(params);
    }
}
