package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;

public class ShortcutPlusView extends AppCompatImageView{

    private final float paddingDp = 11.5f;
    private final int widthDp = 35;
    private final int heightDp = 35;

    public ShortcutPlusView(Context context) {
        super(context);
        setupView();
    }

    public ShortcutPlusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public ShortcutPlusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        // Params set here can be replaced when the view is inflated from a layout or added with
        // its own params.
        setLayoutParams(new ViewGroup.LayoutParams(DimensionUtils.dpToPx(getContext(), widthDp), DimensionUtils.dpToPx(getContext(), heightDp)));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_rectangle_0dffffff));
        // 11.5dp on each side of a 35dp square leaves a 12dp area for the icon.
        int padding = DimensionUtils.dpToPx(getContext(), paddingDp);
        setPadding(padding, padding, padding, padding);
        setImageResource(R.drawable.chhome_playlist_more_white);
    }

}
