package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ItemFanshipDetailDotTextBinding;
import com.naver.vapp.utils.DimenCalculator;
import com.navercorp.vlive.uisupport.extensions.ViewExtensions;

/**
 * Dotted text row: a dot view beside a text view, with a dim or bright style.
 */
@Keep
public class FanshipDetailDotText extends FrameLayout {
    private ItemFanshipDetailDotTextBinding binder;

    /**
     * Private so any outside construction goes through one of the text-taking constructors.
     */
    private FanshipDetailDotText(Context context) {
        this(context, null, false, 0);
    }

    public FanshipDetailDotText(Context context, String text, int marginLeftDp) {
        this(context, text, false, marginLeftDp);
    }

    public FanshipDetailDotText(Context context, @StringRes int text, int marginLeftDp) {
        this(context, text, false, marginLeftDp);
    }

    public FanshipDetailDotText(Context context, String text, boolean attention, int marginLeftDp) {
        super(context);
        inflate();
        setText(text, attention);
        // Overrides the 6 dp margin applied in inflate with the caller's value.
        setMarginLeft(marginLeftDp);
    }

    public FanshipDetailDotText(Context context, @StringRes int text, boolean attention, int marginLeftDp) {
        this(context, context.getString(text), attention, marginLeftDp);
    }

    private void inflate() {
        binder = ItemFanshipDetailDotTextBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Default margin so a row has spacing even before a caller sets its own.
        setMarginLeft(6);
    }

    public TextView getTextView() {
        return binder.textView;
    }

    public void setAttentionStyle(){
        // Enlarges the dot to 7.5 dp and swaps its drawable; the text color is left as it is.
        int size = DimensionUtils.dpToPx(getContext(), 7.5f);
        ViewExtensions.setSize(binder.dotView, size);
        binder.dotView.setBackgroundResource(R.drawable.dot_66ffffff);
    }

    public void setMarginLeft(int marginLeftDp) {
        //raw size
        int dp = marginLeftDp;
        //convert to pixels
        int px = DimenCalculator.dpToPxCached(dp);
        // The pixel value goes to the binding's dotColor variable; how the layout uses it is set
        // there.
        binder.setDotColor(px);
    }

    /**
     * attention picks the bright dot and white text; otherwise both are dimmed with alpha colors.
     */
    public void setText(String text, boolean attention) {
        binder.setText(text);
        if (attention) {
            binder.dotView.setBackgroundResource(R.drawable.dot_ffffff);
            binder.textView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binder.dotView.setBackgroundResource(R.drawable.dot_33ffffff);
            binder.textView.setTextColor(Color.parseColor("#66ffffff"));
        }
    }
}
