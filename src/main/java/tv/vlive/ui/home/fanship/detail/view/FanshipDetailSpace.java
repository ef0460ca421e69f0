package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.naver.vapp.utils.DimenCalculator;

@Keep
public class FanshipDetailSpace extends View {
    /**
     * A blank full-width spacer whose height is given in dp and converted to pixels.
     */
    public FanshipDetailSpace(Context context, int dp) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenCalculator.dpToPx(dp)));
    }
}
